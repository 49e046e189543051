package app.nodes

import app.builtins.Value
import app.flow3.AppHelpers
import app.flow3.EvalContext

/** What an effect value does where it does nothing of its own. */
object NodeDefaults {
    /** Property [input] of [node], looked up along its prototypes. */
    suspend fun evaluateDefault(node: Value, input: Value?, ctx: EvalContext): Any? = AppHelpers.getProperty(node, input, ctx)

    /** A node that cannot be called: a TypeError. */
    suspend fun invokeDefault(node: Value, args: List<Value?>, ctx: EvalContext): Any? = ctx.throwError("${node.typeOf()} is not a function")
}
