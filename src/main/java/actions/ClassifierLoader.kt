package actions

import text.ClassifierHolder

/** The block that loads [holder]'s classifier (run under a time limit). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ClassifierLoader(holder: ClassifierHolder, completion: Any?, kind: Int): suspend kotlinx.coroutines.CoroutineScope.() -> Any? =
    { holder.load() }
