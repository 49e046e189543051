package v8

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * coroutineScope(block) called with an explicit [continuation], as a decompiled state machine
 * calls it: the block's result, or COROUTINE_SUSPENDED when it resumes [continuation] later.
 */
fun e0_2.h(block: suspend CoroutineScope.() -> Any?, continuation: Continuation<Any?>): Any? =
    suspend { coroutineScope(block) }.startCoroutineUninterceptedOrReturn(continuation)
