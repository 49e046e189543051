package coroutines

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The stdlib's Continuation, as the decompiled state machines hold it. */
typealias Continuation = kotlin.coroutines.Continuation<Any?>

/**
 * Runs the suspending [block] for a caller that passes its continuation by hand: gives the result,
 * or COROUTINE_SUSPENDED and resumes this continuation with the result later.
 */
fun <T> Continuation.callSuspend(block: suspend () -> T): Any? = block.startCoroutineUninterceptedOrReturn(this)
