// Declared so that AppHelpers.kt compiles; the engine issue gives it its behaviour.
package app.flow4

import app.builtins.Undefined
import app.builtins.Value
import app.flow3.EvalContext

/** Reads a property of a value, as `receiver.key` and `receiver?.key` do. */
object Resolver {

    /**
     * The property [key] of [receiver]. A null or undefined receiver gives undefined; with
     * [optional] false, JS throws a TypeError there instead, which is not done yet.
     */
    suspend fun resolve(receiver: Value?, optional: Boolean, key: Value, ctx: EvalContext): Any? =
        if (receiver == null || receiver == Undefined) Undefined else receiver.getProperty(key, ctx)
}
