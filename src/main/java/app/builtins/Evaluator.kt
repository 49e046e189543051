/*
 * Turns one expression list into a value in three ways. evaluateBlock runs the expressions in a
 * fresh scope and keeps the last value. evaluateArray runs them in the caller's context and keeps
 * every value. evaluateCall hands evaluateArray's list to FunctionDescriptor.call. Evaluation is
 * always left to right, and every expression runs even when its value is dropped.
 */
package app.builtins

import app.flow3.EvalContext
import app.flow3.Expr

/** Evaluates a list of [expressions] as a block, as arguments of a call, or as array items. */
class Evaluator(val expressions: List<Expr>) {

    /** Runs the expressions in a new scope nested in [ctx]; gives the last one's value, or [empty] when there are none. */
    suspend fun evaluateBlock(ctx: EvalContext, empty: Value?): Value? = ctx.withScope { scope ->
        var last = empty
        for (expression in expressions) last = expression.execute(scope)
        last
    }

    /** Calls [fn] with [thisArg] as `this` and the expressions' values as the arguments. */
    suspend fun evaluateCall(fn: FunctionDescriptor, thisArg: Value?, ctx: EvalContext): Value? =
        fn.call(thisArg, evaluateArray(ctx), ctx)

    /** The expressions' values, in order. */
    suspend fun evaluateArray(ctx: EvalContext): List<Value?> = expressions.map { it.execute(ctx) }
}
