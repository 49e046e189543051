/*
 * The base of script nodes. Subclasses supply evaluate, which may return plain Kotlin values, and
 * execute turns that result into a JS value through toValue. eval is the same evaluate call under
 * a shorter name.
 */
package app.flow3

import app.builtins.BooleanValue
import app.builtins.NumberValue
import app.builtins.StringValue
import app.builtins.Undefined
import app.builtins.Value

/** A node of a parsed script. */
abstract class Expr {

    /** Runs the node and gives its raw result. */
    abstract suspend fun evaluate(ctx: EvalContext): Any?

    /** Runs the node for its JS value ([toValue]). */
    suspend fun execute(ctx: EvalContext): Value? = toValue(evaluate(ctx))

    /** Another name for [evaluate]. */
    suspend fun eval(ctx: EvalContext): Any? = evaluate(ctx)

    /**
     * A number of any Kotlin type becomes NumberValue of its Double, so Int 3 and Long 3 both give
     * 3.0.
     */
    companion object {
        /** [result] as a JS value: a Kotlin boolean, number, string or Unit becomes one. */
        fun toValue(result: Any?): Value? = when (result) {
            is Boolean -> BooleanValue(result)
            is Number -> NumberValue(result.toDouble())
            is String -> StringValue(result)
            // A block that returns Unit gives undefined. Anything unmatched must already be a JS
            // value or null, since it is only cast.
            kotlin.Unit -> Undefined
            else -> result as Value?
        }
    }
}
