/*
 * A node that always yields the stored value and reads nothing from the context.
 */
package app.flow4

import app.builtins.Value
import app.flow3.EvalContext
import app.flow3.Expr

/** A constant expression for a default that was left out: evaluates to [value] (undefined). */
class AbsentValue(val value: Value?) : Expr() {
    override suspend fun evaluate(ctx: EvalContext): Any? = value
}
