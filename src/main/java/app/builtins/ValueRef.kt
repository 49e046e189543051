package app.builtins

import app.flow3.EvalContext

/** A property's storage: a plain value, or a getter and setter pair. */
interface ValueRef {

    /** The property's current value. */
    suspend fun read(ctx: EvalContext): Value?
}
