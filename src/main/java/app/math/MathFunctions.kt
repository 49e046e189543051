package app.math

import app.animation.ContextBoundState
import app.builtins.NumberValue2
import app.core.EvalState
import app.flow3.EvalContext

/** The expressions' links between the script and the drawn composition. */
object MathFunctions {
    /** The state that [ctx]'s expressions runtime draws (its frame is the expressions' time). */
    fun toMathObject(ctx: EvalContext): EvalState = (ctx.runtime() as ContextBoundState).state

    /** [value] as a JS number. */
    fun floatToValue(value: Float, ctx: EvalContext): Any? = NumberValue2(value.toDouble())
}
