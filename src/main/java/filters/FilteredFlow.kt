package filters

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.dropWhile

/** [flow].dropWhile(predicate): the elements from the first one that [predicate] rejects. */
@Suppress("FunctionName", "UNCHECKED_CAST", "UNUSED_PARAMETER")
fun FilteredFlow(flow: Flow<Any?>, predicate: Any?, kind: Int): Flow<Any?> =
    flow.dropWhile(predicate as suspend (Any?) -> Boolean)
