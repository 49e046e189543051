/*
 * Assigns to an indexed element by evaluating the right-hand side and handing everything else to
 * one shared IndexAssignCompanion.
 */
package app.flow4

import app.builtins.Value
import app.flow3.EvalContext
import app.flow3.Expr
import lambdas.CompoundOperator

class IndexAssignment(val receiver: Expr, val index: Expr, val assignableValue: Expr, val accessor: CompoundOperator?) : Expr() {
    companion object {
        val companion = IndexAssignCompanion()
    }

    override suspend fun evaluate(envr: EvalContext): Value? {
        // Receiver and index go in unevaluated, so the right-hand value is computed before
        // anything the companion evaluates.
        return companion.assign(receiver, index, assignableValue.execute(envr), accessor, envr)
    }
}
