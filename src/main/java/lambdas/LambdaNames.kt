package lambdas

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

/** The onCompletion action that marks [collected] once the flow's collection ends. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun MarkCollected(collected: Ref.BooleanRef, completion: Any?): suspend FlowCollector<Any?>.(Throwable?) -> Unit =
    { collected.element = true }

/** The `{ it != START }` test that drops the sharing commands before the first START. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun DistinctCheck(arity: Int, completion: Any?, kind: Int): suspend (Any?) -> Boolean = { it != SharingCommand.START }

/**
 * The collectLatest action of shareIn/stateIn: each command is handed to [handler], a two-argument
 * suspend lambda (value, continuation) that runs the command.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER", "UNCHECKED_CAST")
fun CommandHandler(handler: Any?, completion: Any?, kind: Int): suspend FlowCollector<Any?>.(Any?) -> Unit = { command ->
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> (handler as (Any?, Any?) -> Any?)(command, continuation) }
}
