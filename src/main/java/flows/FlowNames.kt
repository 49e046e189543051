// NO_VALUE is internal to kotlinx-coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package flows

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onCompletion
import coroutines.callSuspend

/** kotlinx-coroutines' flow types. */
typealias ValueFlow = Flow<Any?>

/**
 * Collectors of untyped values; every helper here works on Any? elements, so callers cast what
 * they receive.
 */
typealias ValueCollector = FlowCollector<Any?>

/**
 * Any value may be set; like every StateFlow, it does not re-emit a value equal (by equals) to the
 * current one.
 */
typealias MutableValueFlow = kotlinx.coroutines.flow.MutableStateFlow<Any?>

typealias ShareCommand = kotlinx.coroutines.flow.SharingCommand

typealias StartPolicy = SharingStarted

/** The start policies that shareIn/stateIn treat specially. */
object StartPolicies {
    /**
     * Starts sharing at once, before any subscriber arrives, and never stops.
     */
    @JvmField
    val EAGER: SharingStarted = SharingStarted.Eagerly

    /**
     * Starts sharing on the first subscriber and keeps sharing after all subscribers leave.
     */
    @JvmField
    val LAZY: SharingStarted = SharingStarted.Lazily
}

/** The channel's elements as a flow; [consume] cancels the channel when collection ends (consumeAsFlow). */
@Suppress("FunctionName")
fun ReceiveFlow(channel: ReceiveChannel<Any?>, consume: Boolean): Flow<Any?> =
    if (consume) channel.consumeAsFlow() else channel.receiveAsFlow()

/** [flow].onCompletion(action). */
@Suppress("FunctionName")
fun TransformedFlow(flow: Flow<Any?>, action: suspend FlowCollector<Any?>.(Throwable?) -> Unit): Flow<Any?> =
    flow.onCompletion(action)

/** The `{ it > 0 }` test on a subscription count. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun HasSubscribers(arity: Int, completion: Any?): suspend (Any?) -> Boolean = { (it as Int) > 0 }

/** Flow operators with the caller's continuation passed by hand. */
object FlowOps {
    /** The "no value" marker of shareIn's initial value. */
    @JvmField
    val NO_VALUE: Any = kotlinx.coroutines.flow.NO_VALUE

    /** first { predicate(it) }; throws NoSuchElementException when the flow ends without a match. */
    @Suppress("UNCHECKED_CAST")
    fun firstMatching(flow: Flow<Any?>, predicate: Any?, continuation: coroutines.Continuation): Any? =
        continuation.callSuspend { flow.first(predicate as suspend (Any?) -> Boolean) }

    /**
     * Drops each element equal (by equals) to the one just before it; the first element always
     * passes, so 1, 1, 2, 1 gives 1, 2, 1.
     */
    fun distinctValues(flow: Flow<Any?>): Flow<Any?> = flow.distinctUntilChanged()

    /**
     * Puts a buffer of capacity elements between emitter and collector, so the emitter suspends
     * only when the buffer is full; the library's special capacity constants are accepted too.
     */
    fun withBuffer(flow: Flow<Any?>, capacity: Int): Flow<Any?> = flow.buffer(capacity)
}
