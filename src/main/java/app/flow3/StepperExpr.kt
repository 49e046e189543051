/*
 * Evaluates to whatever body returns when invoked with the context and the current continuation.
 */
package app.flow3

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** An expression whose value is [body]'s, a suspend lambda of the scope (e.g. a class's default constructor). */
class StepperExpr(private val body: Function2<Any?, Any?, Any?>) : Expr() {
    override suspend fun evaluate(ctx: EvalContext): Any? =
        suspendCoroutineUninterceptedOrReturn { c -> body.invoke(ctx, c) }
}
