/*
 * Wraps a Kotlin suspend lambda as a script node: evaluating it runs the lambda in the given scope
 * and returns its raw result.
 */
package app.flow3

/** A node whose evaluation is the Kotlin [block]. */
class BlockExpr(private val block: suspend (EvalContext) -> Any?) : Expr() {

    override suspend fun evaluate(ctx: EvalContext): Any? = block(ctx)
}
