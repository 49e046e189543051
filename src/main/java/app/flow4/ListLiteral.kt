/*
 * Evaluates each item expression in order and converts the collected results into an array value.
 */
package app.flow4

import app.builtins.Value
import app.flow3.EvalContext
import app.flow3.Expr
import app.flow3.ValueConstructors

class ListLiteral(val items: List<Expr>) : Expression() {
	override suspend fun evaluate(context: EvalContext): Value {
		val b = buildList<Any?> {
			for (e in items) {
				val v: Value? = e.execute(context)
				// A spread element whose result is not Iterable is added as a single item.
				if (e is SpreadElement && v is Iterable<*>) {
					addAll(v)
				} else {
					add(v)
				}
			}
		}
		return ValueConstructors.toJsArray(collections.l_2.y0(b))
	}
}
