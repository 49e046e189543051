package stdlib

import app.builtins.Value
import app.flow3.EvalContext
import app.flow3.toJsNumber
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** JS type coercion with the continuation passed second, as the decompiled frames call it. */
object Coercion {
    /** `+value` (ToNumber) in [context]: starts the conversion on [continuation]; returns its result or the suspension marker. */
    @JvmStatic
    fun coerce(value: Any?, continuation: Continuation<Value?>, context: EvalContext): Any? =
        suspend { context.toNumber(value).toJsNumber() }.startCoroutineUninterceptedOrReturn(continuation)
}
