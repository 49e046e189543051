package app.flow4

import app.builtins.Undefined
import app.flow3.EvalContext
import app.flow3.Expr

class SequenceEvaluator(private val expressions: List<Expr>) : Expr() {
    override suspend fun evaluate(context: EvalContext): Any? {
        // Evaluates every expression in order and yields only the last result; an empty list
        // yields Undefined.
        return expressions.fold(Undefined as Any?) { p, e ->
            e.eval(context)
        }
    }
}
