// Result.Failure is internal to the stdlib.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package q9

import app.builtins.Value
import app.flow3.EvalContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The stdlib's ResultKt and collection builders, merged by R8, under the shrunk build's names. */
object b_2 {
    /** throwOnFailure: rethrows the exception that a failed resumption [result] carries. */
    @JvmStatic
    fun O(result: Any?) {
        if (result is Result.Failure) throw result.exception
    }

    /** arrayListOf */
    @JvmStatic
    fun n(vararg elements: Any?): ArrayList<Any?> = arrayListOf(*elements)

    /** listOf, of two */
    @JvmStatic
    fun F(first: Any?, second: Any?): List<Any?> = listOf(first, second)

    /** The Date constructor's date ([app.builtins.dateOf]) of [args], started on [completion]. */
    @JvmStatic
    fun j(completion: Continuation<Any?>, args: List<Value?>, ctx: EvalContext): Any? =
        suspend { app.builtins.dateOf(args, ctx) }.startCoroutineUninterceptedOrReturn(completion)
}
