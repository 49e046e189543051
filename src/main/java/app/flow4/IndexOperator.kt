/*
 * Implements bracket reads and writes through the shared propertyKey, getMember and setMember
 * helpers, so symbol keys stay symbols and other keys become text. IndexAssignCompanion evaluates
 * the receiver and then the index, reads the current value only for compound operators, and writes
 * once.
 */
package app.flow4

import app.builtins.Undefined
import app.builtins.Value
import app.flow3.EvalContext
import app.flow3.Expr
import lambdas.CompoundOperator

/** `receiver[index]` and `receiver?.[index]`. */
class IndexOperator {

    /** The property [index] names on [receiver]; undefined for a null-safe read of null. */
    suspend fun apply(receiver: Value?, nullSafe: Boolean, index: Value?, ctx: EvalContext): Value? =
        if (nullSafe && (receiver == null || receiver == Undefined)) Undefined
        else getMember(receiver, propertyKey(index, ctx), ctx)

    companion object {
        // One shared instance, since the class holds no state.
        val DEFAULT = IndexOperator()
    }
}

/** `receiver[index] = value` and `receiver[index] op= value`. */
class IndexAssignCompanion {

    /** Assigns [value], merged first with the current value by [merge] when given; gives the assigned value. */
    suspend fun assign(receiver: Expr, index: Expr, value: Value?, merge: CompoundOperator?, ctx: EvalContext): Value? {
        val host = receiver.execute(ctx)
        val key = propertyKey(index.execute(ctx), ctx)
        // The receiver and key from the two lines above are reused, so neither expression runs
        // twice.
        val result = if (merge != null) merge(ctx, getMember(host, key, ctx), value) else value
        setMember(host, key, result, ctx)
        return result
    }
}
