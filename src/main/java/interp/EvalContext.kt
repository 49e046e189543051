/*
 * Names the engine's scope and node types and wraps scope operations as functions taking a
 * hand-passed continuation. m, f, u and withScope each forward through callSuspend to one
 * suspending engine call; u and withScope need a non-null context. errorValue keeps a throwable
 * that is already a script value as it is. Otherwise it builds a new Error from the throwable's
 * message, or from an empty message when the throwable or its message is null. array casts every
 * item to Value?, so a non-Value item throws ClassCastException while the array is being built.
 */
package interp

import coroutines.callSuspend
import app.builtins.ArrayObject
import app.builtins.JsThrowable
import app.builtins.StringValue
import app.builtins.Value

/** The engine's scope, node, module and declaration-kind types. */
typealias EvalContext = app.flow3.EvalContext

typealias Expr = app.flow3.Expr

typealias ModuleContext = app.flow3.ModuleContext

/** A module: a JS value. */
typealias Module = Value

typealias EvalScope = app.flow3.EvalScope

/** toText: [value] as a JS string, with the caller's continuation passed by hand. */
fun EvalContext.m(value: Any?, continuation: coroutines.Continuation): Any? = continuation.callSuspend { toText(value) }

/** Declares [key] = [value] as [kind] in this scope, with the caller's continuation passed by hand. */
fun EvalContext.f(key: Value, value: Value?, kind: EvalScope?, continuation: coroutines.Continuation): Any? =
    continuation.callSuspend { setVariable(key, value, kind) }

/** execute: runs the node in [ctx] for its JS value, with the caller's continuation passed by hand. */
fun Expr.u(ctx: EvalContext?, continuation: coroutines.Continuation): Any? = continuation.callSuspend { execute(ctx!!) }

/** The engine's value helpers. */
object ValueHelpers {
    /** The JS string [text]. */
    @JvmStatic
    fun string(text: String): Value = StringValue(text)

    /** [error] as a JS value: a JS error stays itself, any other Throwable becomes an Error with its message. */
    @JvmStatic
    fun errorValue(error: Throwable?): Value? = error as? Value ?: JsThrowable(StringValue(error?.message ?: ""), "Error", error)

    /** A JS array of [items]. */
    @JvmStatic
    fun array(items: List<*>): Value = ArrayObject(items.mapTo(ArrayList()) { it as Value? })

    /** withScope: runs [block] in a new scope nested in [ctx]; the flags and mask are the defaults. */
    @JvmStatic
    fun withScope(
        ctx: EvalContext?,
        thisValue: Any?,
        strict: Boolean,
        function: Boolean,
        module: Boolean,
        block: suspend (EvalContext) -> Any?,
        continuation: coroutines.Continuation,
        mask: Int,
    ): Any? = continuation.callSuspend { ctx!!.withScope(block) }
}
