package app.flow4

import app.builtins.Undefined
import app.flow3.EvalContext
import app.flow3.Expr

class ConditionEvaluator(private val kind: Int, private val owner: AwaitBlock) : Expr() {
    override suspend fun evaluate(context: EvalContext): Any? {
        // Kind 0 yields the negated truthiness of the handler's result; other kinds discard the
        // condition's result, run the chain and yield Undefined.
        return if (kind == 0) {
            context.isTrue(owner.handler.eval(context)).not()
        } else {
            owner.condition?.eval(context)
            owner.runChain(context)
            Undefined
        }
    }
}
