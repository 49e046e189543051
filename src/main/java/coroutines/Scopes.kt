package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * coroutineScope(block) called with an explicit [continuation], as a decompiled state machine
 * calls it: the block's result, or COROUTINE_SUSPENDED when it resumes [continuation] later.
 */
fun Builders.coroutineScope(block: suspend CoroutineScope.() -> Any?, continuation: Continuation<Any?>): Any? =
    suspend { kotlinx.coroutines.coroutineScope(block) }.startCoroutineUninterceptedOrReturn(continuation)
