package app.flow4

import app.flow3.EvalContext
import app.flow3.Expr

/** A spread `...inner` in an array literal, an object literal or a call's arguments. */
class SpreadElement(val inner: Expr) : Expr() {

    /** The value being spread; the enclosing node spreads it. */
    override suspend fun evaluate(ctx: EvalContext): Any? = inner.execute(ctx)

    /** Another name for [inner]. */
    val argument: Expr get() = inner
}
