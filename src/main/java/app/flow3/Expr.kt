package app.flow3

import app.builtins.Value

/** A node of a parsed script. */
abstract class Expr {

    /** Runs the node and gives its raw result. */
    abstract suspend fun evaluate(ctx: EvalContext): Any?

    /** Runs the node for its JS value. */
    suspend fun execute(ctx: EvalContext): Value? = evaluate(ctx) as Value?

    /** Another name for [evaluate]. */
    suspend fun eval(ctx: EvalContext): Any? = evaluate(ctx)
}
