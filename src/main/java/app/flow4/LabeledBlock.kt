package app.flow4

import app.builtins.Undefined
import app.builtins.Value
import app.flow3.EvalContext
import app.flow3.BlockExpr
import app.flow3.Expr
import app.flow3.ValueConstructors
import app.lambdas.Delay

class LabeledBlock private constructor(mode: Int, owner: Expr?, body: Expr) : LabelSettable, Expr() {
	val mode: Int

	val owner: Expr?

	@JvmField
	var label: String? = null

	val body: Expr

	/**
	 * Any body that is not a BlockExpr takes mode 1; BlockExpr overload selects mode 0.
	 */
	constructor(owner: Expr?, body: Expr) : this(1, owner, body)

	constructor(owner: Expr?, body: BlockExpr) : this(0, owner, body)

	override fun setLabel(label: String?) {
		this.label = label
	}

	override suspend fun evaluate(context: EvalContext): Value? {
		// Mode 0 repeats the step while it reports true.
		if (mode == 0) {
			while (ValueConstructors.callWithDefaults(context, block = Delay(this, null, 26))) {
			}
			return Undefined
		}
		// Otherwise the body runs until the condition holds; labelled break/continue signals for this block are handled here.
		while (true) {
			// Condition is checked before every pass, so the body may run zero times; owner must
			// be non-null here.
			val c: Boolean = context.toBoolean(owner!!.execute(context))
			if (c) break
			try {
				body.execute(context)
			} catch (e: LabelContinueSignal) {
				// Signals for other labels propagate outward; an unlabelled or matching continue goes
				// back to the condition check.
				if (e.label != null && e.label != label) throw e
			} catch (e: LabelBreakSignal) {
				if (e.label != null && e.label != label) throw e
				return Undefined
			}
		}
		return Undefined
	}

	init {
		this.mode = mode
		this.owner = owner
		this.body = body
	}
}
