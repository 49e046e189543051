package script

import app.builtins.StringValue
import app.builtins.TypeErrorException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll

/** A JS TypeError with [message]. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun JsTypeError(message: String, cause: Throwable?): TypeErrorException = TypeErrorException(StringValue(message))

/**
 * The transformLatest step of a sharing policy: for each subscription count it emits the commands
 * that [started] gives for that count (WhileSubscribed: START at once for a count above 0, STOP
 * after its timeout for 0; the next count cancels a pending one).
 */
@Suppress("FunctionName", "UNUSED_PARAMETER", "UNCHECKED_CAST")
fun StartCommandBlock(started: SharingStarted, completion: Any?): suspend FlowCollector<Any?>.(Any?) -> Unit = { count ->
    emitAll(started.command(kotlinx.coroutines.flow.MutableStateFlow(count as Int)))
}
