package stdlib

import app.builtins.Value
import app.flow3.EvalContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Merged stdlib statics whose library names are not known; [j] starts the Date constructor's date. */
object Stdlib {
    /** The Date constructor's date ([app.builtins.dateOf]) of [args], started on [completion]. */
    @JvmStatic
    fun j(completion: Continuation<Any?>, args: List<Value?>, ctx: EvalContext): Any? =
        suspend { app.builtins.dateOf(args, ctx) }.startCoroutineUninterceptedOrReturn(completion)
}
