package m1

import kotlin.coroutines.intrinsics.intercepted

/** The stdlib's coroutine helpers: [E] is `intercepted()`; [V] is not identified. */
object b_2 {
    /** Not identified in the first commit; calling it fails rather than guessing. */
    @JvmStatic
    fun V(value: a_2): Any? = throw UnsupportedOperationException("m1.b_2.V is not identified")

    @JvmStatic
    fun E(continuation: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> = continuation.intercepted()
}
