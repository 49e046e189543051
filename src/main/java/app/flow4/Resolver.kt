package app.flow4

import app.builtins.Undefined
import app.builtins.Value
import app.flow3.EvalContext

/** Reads a property of a value, as `receiver.key` and `receiver?.key` do. */
object Resolver {

    /** The property [key] of [receiver]; with [optional], undefined for a null or undefined receiver. */
    suspend fun resolve(receiver: Value?, optional: Boolean, key: Value, ctx: EvalContext): Any? =
        if (optional && (receiver == null || receiver == Undefined)) Undefined else getMember(receiver, key, ctx)
}
