/*
 * Packs three suspend actions into one function value, picked by the mode that each constructor
 * sets. Modes 0 and 1 evaluate left and then right in the given context and return a BooleanValue.
 * Mode 2 hands the database, table names and callable to a Room flow body inside a coroutine scope
 * and returns Unit.
 */
package app.flow4

import app.builtins.BooleanValue
import app.builtins.Value
import app.flow3.Awaiter
import app.flow3.EvalContext
import app.flow3.Expr
import java.util.concurrent.Callable
import coroutines.coroutineScope

class TransactionLambda private constructor(mode: Int, negate: Boolean, left: Any?, right: Any?, transaction: Any?) : suspend (Any?) -> Any? {
	val mode: Int
	val negate: Boolean
	val left: Any?
	val right: Any?
	val transaction: Any?

	constructor(left: Expr, right: Expr, negate: Boolean) : this(0, negate, left, right, null)

	constructor(negate: Boolean, left: Expr, right: Expr) : this(1, negate, left, right, null)

	/**
	 * Table names are stored in left and the callable in right, and mode 2 casts them back.
	 */
	constructor(negate: Boolean, transaction: androidx.room.RoomDatabase, tableNames: Array<String>, callable: Callable<*>) : this(2, negate, tableNames, callable, transaction)

	// Modes 0 and 1 compare two expressions (mode 1 inverts the result); mode 2 runs the database flow block.
	override suspend fun invoke(c: Any?): Any? {
		when (mode) {
			0, 1 -> {
				val l: Value? = (left as Expr).execute(c as EvalContext)
				val r: Value? = (right as Expr).execute(c)
				// negate selects strict equality rather than loose equality, so in mode 1 with
				// negate false, loosely equal operands give false.
				val result: Boolean = if (negate) Awaiter.strictEquals(l, r, c) else Awaiter.looseEquals(l, r, c)
				return if (mode == 0) BooleanValue(result) else BooleanValue(!result)
			}

			else -> {}
		}
		// In mode 2 the argument must be a flows.ValueCollector, not an EvalContext.
		coroutines.Builders.coroutineScope(androidx.room.CreateFlowBody(negate, transaction as androidx.room.RoomDatabase, c as flows.ValueCollector, left as Array<String>, right as Callable<*>, null))
		return Unit
	}

	init {
		this.mode = mode
		this.negate = negate
		this.left = left
		this.right = right
		this.transaction = transaction
	}
}
