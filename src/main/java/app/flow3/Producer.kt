/*
 * Suppliers of default values for destructuring patterns; ExprCallback adapts a suspend lambda
 * into one.
 */
package app.flow3

import app.builtins.Value

/** Supplies the value that a destructuring pattern falls back on: a default value's expression. */
interface Producer {

    suspend fun produce(ctx: EvalContext): Value?

    /** Another name for [produce]. */
    suspend fun provide(ctx: EvalContext): Value? = produce(ctx)
}


/** A [Producer] that runs [function]. */
class ExprCallback(private val function: suspend (EvalContext) -> Any?) : Producer {
    /**
     * A non-null result that is not a Value makes this cast throw ClassCastException.
     */
    override suspend fun produce(ctx: EvalContext): Value? = function(ctx) as Value?
}
