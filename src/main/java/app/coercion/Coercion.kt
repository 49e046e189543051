/*
 * Implements JS less-than. Both operands become primitives through ObjectHelpers.readValue; two
 * strings then compare character by character, and any other pair compares as numbers from
 * ctx.toNumber.
 */
package app.coercion

import app.builtins.ObjectHelpers
import app.builtins.StringValue
import app.builtins.Value
import app.flow3.EvalContext

/** The conversions behind JS's relational operators. */
object Coercion {

    /**
     * `l < r`: strings compare by their UTF-16 code units, anything else as numbers; null (JS
     * undefined) when either number is NaN. The operands become primitives left first when
     * [leftFirst], else right first (it matters only to their side effects).
     */
    @JvmStatic
    suspend fun compareValues(l: Value?, r: Value?, ctx: EvalContext, leftFirst: Boolean): Boolean? {
        val x: Value?
        val y: Value?
        if (leftFirst) {
            x = coerce(l, ctx)
            y = coerce(r, ctx)
        } else {
            y = coerce(r, ctx)
            x = coerce(l, ctx)
        }
        // Both sides must be strings, so "10" < "9" is true here because "1" sorts before "9". A
        // string against a number goes through toNumber instead.
        if (x is StringValue && y is StringValue) return x.toString() < y.toString()
        val nx = ctx.toNumber(x).toDouble()
        val ny = ctx.toNumber(y).toDouble()
        // The result is null rather than false, so callers can tell an unordered pair apart; 1 <
        // NaN and NaN < 1 both give null.
        return if (nx.isNaN() || ny.isNaN()) null else nx < ny
    }

    /** [value] as a primitive: objects through `valueOf`/`toString`, null stays null. */
    @JvmStatic
    suspend fun coerce(value: Value?, ctx: EvalContext): Value? = value?.let { ObjectHelpers.readValue(it, ctx) }
}
