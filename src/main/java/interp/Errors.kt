/*
 * Bridges the script engine's error types and object construction for callers that pass
 * continuations by hand. Constructors.construct and Value.F forward to the engine's suspending
 * construct and property load through callSuspend. Both need a non-null context and throw
 * NullPointerException without one. ErrorMessage and PropertyKeys give the argument list and the
 * key used when building or inspecting errors.
 */
package interp

import coroutines.callSuspend
import app.builtins.FunctionDescriptor
import app.builtins.Names
import app.builtins.Value
import app.flow3.EvalContext

/** The engine's error types. */
typealias JsThrowable = app.builtins.JsThrowable

typealias SyntaxErrorException = app.builtins.SyntaxErrorException

typealias TypeErrorException = app.builtins.TypeErrorException

/** The property keys read from errors. */
object PropertyKeys {
    @JvmField
    val CONSTRUCTOR: Value = Names.CONSTRUCTOR
}

/** An error constructor's single argument, the message. */
fun ErrorMessage(message: Value?): List<Value?> = app.builtins.ErrorMessage(message)

/** Construction of JS objects. */
object Constructors {
    /** new [constructor](...[args]) in [ctx], with the caller's continuation passed by hand. */
    @JvmStatic
    fun construct(constructor: FunctionDescriptor, args: List<Value?>, ctx: EvalContext?, continuation: coroutines.Continuation): Any? =
        continuation.callSuspend { constructor.construct(args, ctx!!) }
}

/** The error's JS object: a JS error is its own object. */
val JsThrowable.a: Value get() = this

/** load: the value of property [key], with the caller's continuation passed by hand. */
fun Value.F(key: Value?, ctx: EvalContext?, continuation: coroutines.Continuation): Any? =
    continuation.callSuspend { load(key, ctx!!) }
