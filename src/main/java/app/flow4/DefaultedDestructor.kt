/*
 * Wraps another destructor so it always receives a fallback callback, and, when the selector picks
 * a list element, receives that element instead of the whole value.
 */
package app.flow4

import app.builtins.Undefined
import app.flow3.EvalContext
import app.flow3.EvalScope
import app.flow3.Expr
import app.flow3.ExprCallback

class DefaultedDestructor(
    val destruction: Destructor,
    private val selector: ElementProvider,
    val defaultValue: Expr,
) : Destructor {
    override suspend fun evaluate(value: Any?, scope: EvalScope?, ctx: EvalContext, callback: ExprCallback?) {
        // A callback passed in by the caller takes precedence; the default expression is used only
        // when none is given.
        val callback2 = callback ?: ExprCallback(defaultValue::eval)
        if (selector is ElementSelector) {
            val elements = value.cast<List<Any?>>()
            // A negative or past-the-end index yields Undefined instead of throwing.
            val item = if (selector.index >= 0 && selector.index < elements.size) {
                elements.get(selector.index)
            } else Undefined
            // With index 2 on a two-element list, Undefined is passed on to the wrapped destructor
            // together with callback2.
            destruction.evaluate(item.cast(), scope, ctx, callback2)
        } else {
            destruction.evaluate(value, scope, ctx, callback2)
        }
    }

    override fun expressions(): List<Expr> = destruction.expressions()
}
