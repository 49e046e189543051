package app.builtins

import app.flow3.EvalContext
import app.flow3.Expr

/** A declared parameter of a JS function. */
interface FunctionParam {

    /** The default value's expression, or null when the parameter has none. */
    val default: Expr?

    /** The parameter's current value in [scope]. */
    suspend fun resolveName(scope: EvalContext): Value?

    /** Binds the parameter in [scope] to the argument at [index] of [list], or to its default. */
    suspend fun elementOrDefault(index: Int, list: List<Value?>, scope: EvalContext)
}
