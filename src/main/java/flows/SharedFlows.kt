/*
 * Gives untyped names to shared and state flows, and exposes collect and first as static
 * functions. These functions take the caller's continuation by hand and run the suspending call
 * through callSuspend, for callers that do not suspend directly.
 */
package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import coroutines.callSuspend

// kotlinx-coroutines' flow types and operators.
typealias SharedFlow = kotlinx.coroutines.flow.SharedFlow<Any?>
typealias z_2 = StateFlow<Any?>

/** A StateFlow whose collection ([Companion.i]) never completes normally. */
interface g0_2 : StateFlow<Any?> {
    companion object {
        @JvmStatic
        fun i(flow: StateFlow<Any?>, collector: FlowCollector<Any?>, continuation: kotlin.coroutines.Continuation<Any?>): Any? =
            continuation.callSuspend { flow.collect(collector) }
    }
}

/**
 * The predicate's result is cast to Boolean, so a predicate returning anything else throws
 * ClassCastException inside first.
 */
object h0_2 {
    /** Flow.first(predicate). */
    @JvmStatic
    fun k(flow: Flow<Any?>, predicate: suspend (Any?) -> Any?, continuation: kotlin.coroutines.Continuation<Any?>): Any? =
        continuation.callSuspend { flow.first { predicate(it) as Boolean } }
}
