/*
 * Factory functions that each return one expression-global function value from ExpressionGlobals,
 * looked up by name. The arity and completion arguments are ignored, and kind only picks a name or
 * a branch. GlobalFunction indexes bodies by kind, so kind 3 gives clamp and a kind past 6 throws
 * IndexOutOfBoundsException. ParameterDefault returns a suspend lambda whose branch is fixed by
 * kind and chosen only when the lambda runs on its argument. Kind 4 compares Recomposer states by
 * their declaration order.
 */
package lambdas

import androidx.compose.runtime.Recomposer
import app.animation.ContextBoundState
import app.animation.ExpressionGlobals
import app.builtins.NumberValue
import app.builtins.StringValue
import app.builtins.Value
import app.flow3.EvalContext

// The expression globals' functions and parameter defaults that SuspendLambdaGroup id 1 registers; each
// gives the one implementation in ExpressionGlobals.

private val bodies = listOf("hslToRgb", "rgbToHsl", "radiansToDegrees", "clamp", "degreesToRadians", "framesToTime", "timeToFrames")

/** Kind 0 hslToRgb, 1 rgbToHsl, 2 radiansToDegrees, 3 clamp, 4 degreesToRadians, 5 framesToTime, 6 timeToFrames. */
fun GlobalFunction(arity: Int, completion: Any?, kind: Int): Value = ExpressionGlobals.function(bodies[kind])

/** hexToRgb. */
fun HexToRgb(arity: Int, completion: Any?, kind: Int): Value = ExpressionGlobals.function("hexToRgb")

/** dot. */
fun Dot(arity: Int, completion: Any?): Value = ExpressionGlobals.function("dot")

/** length. */
fun Length(arity: Int, completion: Any?): Value = ExpressionGlobals.function("length")

/** normalize (which divides by the vector's [length]). */
fun Normalize(length: Value, completion: Any?, kind: Int): Value = ExpressionGlobals.function("normalize")

/** random, or gaussRandom when [gaussian]. */
fun RandomFunction(gaussian: Boolean, completion: Any?): Value = ExpressionGlobals.function(if (gaussian) "gaussRandom" else "random")

/** setRandom. */
fun SetRandom(arity: Int, completion: Any?, kind: Int): Value = ExpressionGlobals.function("setRandom")

/**
 * Kinds 0-3, a parameter default read in the calling scope: 0 the drawn frame, 1 and 3 the
 * composition's frame rate, 2 `time`. Kind 4: whether a recomposer state is ShutDown or earlier.
 */
fun ParameterDefault(arity: Int, completion: Any?, kind: Int): suspend (Any?) -> Any? = { arg ->
    if (kind == 4) (arg as Recomposer.State) <= Recomposer.State.ShutDown
    else {
        // Every kind other than 4 needs an EvalContext argument whose runtime is a
        // ContextBoundState; anything else fails the cast with ClassCastException.
        val ctx = arg as EvalContext
        val state = (ctx.runtime() as ContextBoundState).state
        when (kind) {
            0 -> NumberValue(state.e.toDouble())
            // Kind 2 reads the script variable `time` through the context's own lookup rather than
            // from the state, so a script that shadows `time` changes this default.
            2 -> ctx.get(StringValue("time"))
            else -> NumberValue(state.composition.animation.frameRate.toDouble())
        }
    }
}

/** The default of timeToFrames' isDuration: false. */
fun IsDurationDefault(arity: Int, completion: Any?, kind: Int): suspend (Any?) -> Any? = { app.builtins.BooleanValue(false) }
