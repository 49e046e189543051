/*
 * Evaluates a call. The callee comes first, then the arguments left to right with spreads
 * expanded, then the call itself. An optional call stops at a nullish callee without evaluating
 * any argument.
 */
package app.flow4

import app.builtins.Undefined
import app.flow3.Awaiter
import app.flow3.EvalContext
import app.flow3.Expr

class CallExpression(
    private val starter: Expr,
    private val abort: Boolean,
    private val expressions: List<Expr>
) : Expr() {
    override suspend fun evaluate(context: EvalContext): Any? {
        val host = starter.eval(context)
        // With abort set, a null or Undefined host yields Undefined before any argument is evaluated;
        // without it the host is awaited and called.
        if (abort && (host == null || host == Undefined)) {
            return Undefined
        }

        val na = Awaiter.awaitValue(host, context)
        // The arguments are evaluated only after the callee has been awaited.
        val args = evaluateArguments(expressions, context)
        return na.call(args, context)
    }
}
