/*
 * Adapts a NativeCallable into a script node: evaluating it calls the callable's function with the
 * current scope. Its raw result is what Expr.execute later turns into a JS value.
 */
package app.flow3

import app.animation.NativeCallable

/** A node whose evaluation is a Kotlin function of the scope. */
class Handler(val callable: NativeCallable) : Expr() {
    override suspend fun evaluate(ctx: EvalContext): Any? = callable.function(ctx)
}
