package q7

import a8.callSuspend
import app.builtins.ArrayObject
import app.builtins.JsThrowable
import app.builtins.StringValue
import app.builtins.Value
import app.flow3.EvalContext
import app.flow3.EvalScope
import app.flow3.Expr
import kotlinx.coroutines.Job

/** The engine's scope, node, module and declaration-kind types under the shrunk build's names. */
typealias g1_2 = EvalContext

typealias l_2 = Expr

typealias r0_2 = app.flow3.ModuleContext

/** A module: a JS value. */
typealias r_2 = Value

typealias u1_2 = EvalScope

/** toText: [value] as a JS string, with the caller's continuation passed by hand. */
fun EvalContext.m(value: Any?, continuation: a8.Continuation): Any? = continuation.callSuspend { toText(value) }

/** Declares [key] = [value] as [kind] in this scope, with the caller's continuation passed by hand. */
fun EvalContext.f(key: Value, value: Value?, kind: EvalScope?, continuation: a8.Continuation): Any? =
    continuation.callSuspend { setVariable(key, value, kind) }

/** execute: runs the node in [ctx] for its JS value, with the caller's continuation passed by hand. */
fun Expr.u(ctx: EvalContext?, continuation: a8.Continuation): Any? = continuation.callSuspend { execute(ctx!!) }

/** The engine's value helpers. */
object f1_2 {
    /** The JS string [text]. */
    @JvmStatic
    fun n(text: String): Value = StringValue(text)

    /** [error] as a JS value: a JS error stays itself, any other Throwable becomes an Error with its message. */
    @JvmStatic
    fun p(error: Throwable?): Value? = error as? Value ?: JsThrowable(StringValue(error?.message ?: ""), "Error", error)

    /** A JS array of [items]. */
    @JvmStatic
    fun r(items: List<*>): Value = ArrayObject(items.mapTo(ArrayList()) { it as Value? })

    /** withScope: runs [block] in a new scope nested in [ctx]; the flags and mask are the defaults. */
    @JvmStatic
    fun J(
        ctx: EvalContext?,
        thisValue: Any?,
        strict: Boolean,
        function: Boolean,
        module: Boolean,
        block: suspend (EvalContext) -> Any?,
        continuation: a8.Continuation,
        mask: Int,
    ): Any? = continuation.callSuspend { ctx!!.withScope(block) }
}

/** Job helpers. */
object n1_2 {
    /** join, with the caller's continuation passed by hand. */
    @JvmStatic
    fun A(job: Job, continuation: a8.Continuation): Any? = continuation.callSuspend { job.join() }
}
