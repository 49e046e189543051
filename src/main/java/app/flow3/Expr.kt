package app.flow3

import app.builtins.BooleanValue
import app.builtins.NumberValue2
import app.builtins.StringValue
import app.builtins.Undefined
import app.builtins.Value

/** A node of a parsed script. */
abstract class Expr {

    /** Runs the node and gives its raw result. */
    abstract suspend fun evaluate(ctx: EvalContext): Any?

    /** Runs the node for its JS value; a Kotlin boolean, number, string or Unit result becomes one. */
    suspend fun execute(ctx: EvalContext): Value? = when (val result = evaluate(ctx)) {
        is Boolean -> BooleanValue(result)
        is Number -> NumberValue2(result.toDouble())
        is String -> StringValue(result)
        kotlin.Unit -> Undefined
        else -> result as Value?
    }

    /** Another name for [evaluate]. */
    suspend fun eval(ctx: EvalContext): Any? = evaluate(ctx)
}
