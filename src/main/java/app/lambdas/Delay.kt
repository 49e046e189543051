/*
 * Runs one pass of a labeled `do … while` loop for the evaluator. Only the body sits inside the
 * try, so a signal thrown while the condition in `owner` is evaluated is never caught here.
 */
package app.lambdas

import app.flow3.EvalContext
import app.flow4.LabelBreakSignal
import app.flow4.LabelContinueSignal
import app.flow4.LabeledBlock

/**
 * An R8-merged lambda, one [kind] of which the code builds: kind 26 is one pass of a `do … while`
 * loop ([target], a [LabeledBlock]): it runs the body, then tells whether the condition holds, so
 * the loop goes on. A `break` for the loop ends it; a `continue` goes to the condition.
 */
class Delay(private val target: Any?, private val extra: Any?, private val kind: Int) : suspend (EvalContext) -> Boolean {

    override suspend fun invoke(context: EvalContext): Boolean {
        val loop = target as LabeledBlock
        try {
            loop.body.execute(context)
        } catch (e: LabelContinueSignal) {
            // A bare `continue`, or one naming this loop, falls through to the condition check. A
            // `continue` for any other label goes on outward to an enclosing loop.
            if (e.label != null && e.label != loop.label) throw e
        } catch (e: LabelBreakSignal) {
            if (e.label != null && e.label != loop.label) throw e
            return false
        }
        return context.toBoolean(loop.owner!!.execute(context))
    }
}
