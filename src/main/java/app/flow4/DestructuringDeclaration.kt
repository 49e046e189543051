/*
 * Evaluates the initializer once and destructures it into bindings of the declared kind, as in let
 * [a, b] = v.
 */
package app.flow4

import app.flow3.EvalContext
import app.flow3.EvalScope
import app.flow3.Expr
import app.builtins.Undefined

class DestructuringDeclaration(val destruction: Destructor, val context: EvalScope, val value: Expr): Expr() {
    override suspend fun evaluate(ctx: EvalContext): Any? {
        val v = value.execute(ctx)
        // With no producer, a non-iterable value throws at once.
        destruction.collect(v, context, ctx, null)
        // The expression is run only for its bindings.
        return Undefined
    }
}
