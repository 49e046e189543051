package app.flow4

import app.builtins.Undefined
import app.builtins.Value
import app.flow3.Awaiter
import app.flow3.EvalContext
import app.flow3.Expr

class IndexAccess(val receiver: Expr, val index: Expr, val nullSafe: Boolean) : Expr() {
	override suspend fun evaluate(context: EvalContext): Value? {
		val rv = receiver.execute(context)
		// With nullSafe, a null or Undefined receiver yields Undefined before the index expression is
		// evaluated.
		if (nullSafe && (rv == null || rv == Undefined)) return Undefined
		Awaiter.requireValue(rv)
		val iv = index.execute(context)
		return IndexOperator.DEFAULT.apply(rv, nullSafe, iv, context)
	}
}
