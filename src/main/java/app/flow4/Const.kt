/*
 * A literal node: evaluation returns the stored value and ignores the context.
 */
package app.flow4

import app.builtins.Value
import app.flow3.EvalContext
import app.flow3.Expr

/** A constant: evaluates to [value]. */
class Const(val value: Value?) : Expr() {
    override suspend fun evaluate(ctx: EvalContext): Any? = value
}
