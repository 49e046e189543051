package t7

import coroutines.callSuspend
import app.builtins.ErrorMessage
import app.builtins.FunctionDescriptor
import app.builtins.JsThrowable
import app.builtins.Names
import app.builtins.SyntaxErrorException
import app.builtins.TypeErrorException
import app.builtins.Undefined
import app.builtins.Value
import app.flow3.EvalContext

/** The engine's error types under the shrunk build's names. */
typealias l0_2 = JsThrowable

typealias v5_2 = SyntaxErrorException

typealias w5_2 = TypeErrorException

/** undefined */
object y5_2 {
    @JvmField
    val a: Value = Undefined
}

/** The property keys read from errors: `c` = "constructor". */
object p4_2 {
    @JvmField
    val c: Value = Names.CONSTRUCTOR
}

/** An error constructor's single argument, the message. */
fun r5_2(message: Value?): List<Value?> = ErrorMessage(message)

/** Construction of JS objects. */
object q0_2 {
    /** new [constructor](...[args]) in [ctx], with the caller's continuation passed by hand. */
    @JvmStatic
    fun W(constructor: FunctionDescriptor, args: List<Value?>, ctx: EvalContext?, continuation: coroutines.Continuation): Any? =
        continuation.callSuspend { constructor.construct(args, ctx!!) }
}

/** The error's JS object: a JS error is its own object. */
val JsThrowable.a: Value get() = this

/** load: the value of property [key], with the caller's continuation passed by hand. */
fun Value.F(key: Value?, ctx: EvalContext?, continuation: coroutines.Continuation): Any? =
    continuation.callSuspend { load(key, ctx!!) }
