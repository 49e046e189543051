/*
 * Bridges an expression context to the composition it draws. The context's runtime is cast to
 * ContextBoundState to reach its EvalState, and DrawnTiming reduces that state to a few timing
 * numbers for the getters.
 */
package app.math

import app.animation.ContextBoundState
import app.builtins.NumberValue
import app.core.EvalState
import app.flow3.EvalContext

/** The expressions' links between the script and the drawn composition. */
object MathFunctions {
    /** The state that [ctx]'s expressions runtime draws (its frame is the expressions' time). */
    fun toMathObject(ctx: EvalContext): EvalState = (ctx.runtime() as ContextBoundState).state

    /** What the expression getters of CoroutineStepper read of [ctx]'s drawn state. */
    @JvmStatic
    fun stateOf(ctx: EvalContext): DrawnTiming = DrawnTiming(toMathObject(ctx))

    /** [value] as a JS number. */
    fun floatToValue(value: Float, ctx: EvalContext): Any? = NumberValue(value.toDouble())
}

/**
 * A drawn state's timing under the names that CoroutineStepper's getters read: [scale] the
 * composition's duration in seconds, [view]'s size its width, [percent] the drawn
 * frame's place in the frame range in percent, [scroll]'s offset the start in seconds.
 */
class DrawnTiming(state: EvalState) {
    private val animation = state.composition.animation

    @JvmField val scale: Float = state.composition.metrics.scale
    @JvmField val view = View(Size(animation.width))
    /**
     * For example, a startFrame of 30 at a frameRate of 30 gives an offset of 1 second.
     */
    @JvmField val scroll = Offset(animation.startFrame / animation.frameRate)
    /**
     * The fraction of the frame range already passed. With e 15, startFrame 0 and endFrame 60 it
     * is 0.25, so percent() is 25. A frame outside the range is not clamped and gives a value
     * below 0 or above 1.
     */
    private val progress = (state.e - animation.startFrame) / (animation.endFrame - animation.startFrame)

    fun percent(): Float = progress * 100f

    class View(@JvmField val size: Size)

    class Size(@JvmField val width: Float)

    class Offset(private val seconds: Float) {
        fun offset(): Float = seconds
    }
}
