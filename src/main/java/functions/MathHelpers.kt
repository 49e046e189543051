/*
 * Runs JS-style math builtins. The invoke helpers convert script arguments to doubles, apply one
 * of the body values below and give back a JS number. Unary and variadic calls go through
 * ComposeUtils. The binary path converts both operands itself, first then second. toInt32 supplies
 * the 32-bit wrap that the integer product needs.
 */
package functions

import app.builtins.ComposeUtils
import app.builtins.Undefined
import app.builtins.Value
import app.flow3.EvalContext
import app.flow3.toJsNumber
import kotlin.math.abs
import kotlin.math.cosh
import kotlin.math.exp
import kotlin.math.expm1
import kotlin.math.floor
import kotlin.math.ln1p
import kotlin.math.log2
import kotlin.math.pow
import kotlin.math.sign
import kotlin.math.sinh
import kotlin.math.sqrt
import kotlin.math.tan
import kotlin.math.tanh
import kotlin.math.truncate
import mapping.ArgumentMapper

/** [value] as a number, as the math functions read their arguments. */
internal suspend fun EvalContext.evaluate(value: Any?): Number = toNumber(value)

/** [fn] of the first argument as a number (NaN when there is none): [ComposeUtils.unaryMathFunction]. */
internal suspend fun invokeUnary(ctx: EvalContext, args: List<Value?>, fn: (Double) -> Any?): Value =
    ComposeUtils.unaryMathFunction(ctx, args) { fn(it) as Number } as Value

/** [fn] of the first two arguments as numbers (NaN for a missing one); the others are ignored. */
internal suspend fun invokeBinary(ctx: EvalContext, args: List<Value?>, fn: (Double, Double) -> Any?): Value {
    // x is converted before y, so the first argument's conversion always runs first; arguments
    // past the second are never converted.
    val x = ctx.toNumber(if (args.isEmpty()) Undefined else args[0]).toDouble()
    val y = ctx.toNumber(if (args.size < 2) Undefined else args[1]).toDouble()
    // The body must return a Number; toJsNumber turns it into the script value.
    return (fn(x, y) as Number).toJsNumber()
}

/**
 * [fn] of all the arguments as numbers, or [empty]'s value when there are none:
 * [ComposeUtils.variadicMathFunction], which takes them spread as its first argument.
 */
internal suspend fun invokeVariadicMath(
    ctx: EvalContext,
    args: List<Value?>,
    empty: ArgumentMapper,
    fn: (List<Double>) -> Any?,
): Value = ComposeUtils.variadicMathFunction(ctx, listOf(args), { empty() }, { fn(it) as Number }) as Value

/** ToInt32: [x] wrapped modulo 2^32 into the Int range (NaN and infinities give 0). */
private fun toInt32(x: Double): Int =
    if (x.isNaN() || x.isInfinite()) 0 else (truncate(x) % 4294967296.0).toLong().toInt()

// The bodies invokeMathFunction selects by index.
internal val UnaryFunction2: (Double) -> Double = ::cosh
internal val UnaryFunction3: (Double) -> Double = ::exp
/**
 * expm1 keeps precision near zero: expm1(1e-10) stays about 1e-10 instead of losing digits to
 * exp(x) - 1.
 */
internal val UnaryFunction4: (Double) -> Double = ::expm1
internal val UnaryFunction5: (Double) -> Double = ::floor
/**
 * ln1p keeps precision for tiny x: ln1p(1e-20) is 1e-20, while ln(1 + 1e-20) would be 0.
 */
internal val UnaryFunction11: (Double) -> Double = ::ln1p
internal val UnaryFunction12: (Double) -> Double = ::log2
/** JS rounding: halves go up, so -2.5 gives -2. */
internal val UnaryFunction16: (Double) -> Double = { floor(it + 0.5) }
/**
 * Kotlin's sign gives NaN for NaN and keeps the sign of zero, so sign(-0.0) is -0.0.
 */
internal val UnaryFunction18: (Double) -> Double = ::sign
internal val UnaryFunction20: (Double) -> Double = ::sinh
/**
 * A negative input gives NaN.
 */
internal val UnaryFunction21: (Double) -> Double = ::sqrt
internal val UnaryFunction22: (Double) -> Double = ::tan
internal val UnaryFunction23: (Double) -> Double = ::tanh
internal val UnaryFunction24: (Double) -> Double = ::truncate
/**
 * Rounds toward zero: -2.7 gives -2 and 2.7 gives 2.
 */
internal val UnaryFunction25: (Double) -> Double = ::abs
/**
 * Math.hypot(3, 4): 9 + 16 = 25, and its square root is 5.
 */
internal val VariadicFunction6: (List<Double>) -> Double = { values -> sqrt(values.sumOf { it * it }) }
/**
 * Kotlin's max over doubles returns NaN if any value is NaN, so max of [1, NaN] is NaN.
 */
internal val VariadicFunction13: (List<Double>) -> Double = { it.max() }
/**
 * Kotlin's min over doubles returns NaN if any value is NaN.
 */
internal val VariadicFunction14: (List<Double>) -> Double = { it.min() }
/** 32-bit integer product, wrapping as JS does: imul(0xffffffff, 5) is -5. */
internal val BinaryFunction7: (Double, Double) -> Double = { x, y -> (toInt32(x) * toInt32(y)).toDouble() }
/**
 * Kotlin's pow follows Java's Math.pow: pow(2, -1) is 0.5 and pow(NaN, 0) is 1.
 */
internal val BinaryFunction15: (Double, Double) -> Double = { x, y -> x.pow(y) }
