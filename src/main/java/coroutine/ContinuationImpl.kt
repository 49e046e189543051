@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package coroutine

/**
 * Stands for the stdlib's `kotlin.coroutines.jvm.internal.ContinuationImpl`, the base of a suspend
 * function's frame, under the name the decompiled frames extend.
 */
abstract class ContinuationImpl(completion: kotlin.coroutines.Continuation<Any?>?) :
    kotlin.coroutines.jvm.internal.ContinuationImpl(completion)
