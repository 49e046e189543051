package m1

import kotlin.coroutines.intrinsics.intercepted

/** The stdlib's coroutine helpers: [E] is `intercepted()`. */
object b_2 {
    @JvmStatic
    fun E(continuation: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> = continuation.intercepted()
}
