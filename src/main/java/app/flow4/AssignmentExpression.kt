/*
 * Evaluates an assignment by running the value expression first, then passing the optional scope,
 * the variable name, the optional target, the computed value and the stored lambda to the shared
 * AssignOperator with the evaluation context.
 */
package app.flow4

import app.builtins.Value
import app.flow3.EvalContext
import app.flow3.EvalScope
import app.flow3.Expr

class AssignmentExpression(scope: EvalScope? = null, variableName: String, target: Expr? = null, assignableValue: Expr, context: (suspend EvalContext.(Value?, Value?) -> Value?)?) : Expr() {
	val scope: EvalScope?

	val variableName: String
	val target: Expr?
	val assignableValue: Expr
	val context: (suspend EvalContext.(Value?, Value?) -> Value?)?

	override suspend fun evaluate(context: EvalContext): Value? {
		// The value is computed before the operator is called, so its side effects come first.
		val v = assignableValue.execute(context)
		// this.context is the stored lambdas.CompoundOperator, not the evaluation context parameter.
		return OPERATOR.apply(scope, variableName, target, v, this.context, context)
	}

	companion object {
		val OPERATOR: AssignOperator = AssignOperator()
	}

	init {
		this.scope = scope
		this.variableName = variableName
		this.target = target
		this.assignableValue = assignableValue
		this.context = context
	}
}
