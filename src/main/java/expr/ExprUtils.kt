package expr

import app.builtins.Value
import app.flow3.EvalContext
import app.flow3.Expr
import script.Blocks

/** Helpers for running expressions. */
object ExprUtils {
    /** Runs [expression] in a scope nested in [context] whose `this` is [thisRef], for its JS value. */
    @JvmStatic
    suspend fun transform(expression: Expr, thisRef: Value?, context: EvalContext): Value? =
        Blocks.runBlock(context, thisRef, false, false, context.isStrict()) { expression.execute(it) } as Value?
}
