package app.flow3

import app.builtins.Value

/** A value that is computed when it is read. */
interface LazyValue {

    /** The value this stands for. */
    suspend fun resolve(ctx: EvalContext): Value?
}
