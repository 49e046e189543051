/*
 * Implements the global functions of After Effects style expressions for the script engine.
 * combine handles number and array arithmetic, InterpolateFunction handles interpolation, and
 * further helpers cover color, random and noise. ExpressionGlobals builds its function table
 * lazily, on the first lookup, and register hands the runtime to SuspendLambdaGroup, which
 * installs the globals. Anything that is not a number reads as NaN, so bad input spreads as NaN
 * instead of throwing.
 */
package app.animation

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import app.builtins.NativeFunction
import app.builtins.ArrayObject
import app.builtins.ComposeUtils
import app.builtins.FunctionDescriptor
import app.builtins.NumberValue
import app.builtins.StringValue
import app.builtins.Undefined
import app.builtins.Value
import app.flow3.EvalContext
import app.flow3.EvalScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.sqrt

/** The After Effects easings of `easeIn`, `easeOut` and `ease` (SuspendLambdaGroup id 1: a, b, c). */
object ExpressionEasings {
    val a: Easing = CubicBezierEasing(0.333f, 0f, 0.833f, 0.833f)
    val b: Easing = CubicBezierEasing(0.167f, 0.167f, 0.667f, 1f)
    val c: Easing = CubicBezierEasing(0.33f, 0f, 0.667f, 1f)
}

/**
 * `linear`/`ease…(t, tMin, tMax, value1, value2)`: value1 up to tMin, value2 from tMax, between
 * them along [easing] ([ComposeUtils.easingFunction] of the fraction, then
 * [ComposeUtils.combineSuspend] of the values); with three arguments `(t, value1, value2)` t runs
 * from 0 to 1. Values are numbers or arrays of numbers.
 */
class InterpolateFunction private constructor(easing: FunctionDescriptor) : NativeFunction("interpolate", { args ->
    val t = number(args.getOrNull(0))
    /**
     * Five or more arguments supply their own bounds, and anything past the fifth is ignored.
     * Fewer fall back to bounds 0 and 1, and a missing endpoint stays null.
     */
    val (tMin, tMax, from, to) = if (args.size >= 5) listOf(number(args[1]), number(args[2]), args[3], args[4])
        else listOf(0.0, 1.0, args.getOrNull(1), args.getOrNull(2))
    /**
     * Smart-casts the destructured values for the arithmetic below; both branches always put
     * Doubles there.
     */
    tMin as Double; tMax as Double
    /**
     * Equal bounds step from 0 to 1 at t = tMax instead of dividing by zero. For example, t 1.5
     * over tMin 1 and tMax 2 gives 0.5, and t 3 clamps to 1. A NaN t stays NaN through coerceIn.
     */
    val fraction = if (tMax == tMin) (if (t >= tMax) 1.0 else 0.0) else ((t - tMin) / (tMax - tMin)).coerceIn(0.0, 1.0)
    /**
     * The easing runs as a script function on the clamped fraction; a linear easing maps 0.5 to
     * 0.5.
     */
    val eased = number(easing.call(listOf(NumberValue(fraction)), this))
    /**
     * A missing endpoint becomes Undefined before mixing, and the eased fraction is narrowed to
     * Float.
     */
    ComposeUtils.combineSuspend(this, from as Value? ?: Undefined, to as Value? ?: Undefined, eased.toFloat()) as Value?
}) {
    // Turns the Compose Easing into a script function once, at construction, so every call reuses
    // it.
    constructor(easing: Easing) : this(ComposeUtils.easingFunction(easing))
}

/** The number a script value stands for (NaN for what is not a number). */
private fun number(value: Value?): Double = (value as? NumberValue)?.value?.toDouble() ?: Double.NaN

/**
 * A non-array value becomes a one-item list, which lets combine treat scalars and arrays alike.
 */
private fun numbers(value: Value?): List<Double> = when (value) {
    is ArrayObject -> value.values.map(::number)
    else -> listOf(number(value))
}

private fun array(values: List<Double>): Value = ArrayObject(values.map { NumberValue(it) as Value? }.toMutableList())

/** [op] on two numbers, or on two arrays item by item (a missing item is 0), or on each item with a number. */
private fun combine(a: Value?, b: Value?, op: (Double, Double) -> Double): Value {
    // Two scalars never build lists; for example, add(2, 3) gives 5.
    if (a !is ArrayObject && b !is ArrayObject) return NumberValue(op(number(a), number(b)))
    val x = numbers(a)
    val y = numbers(b)
    // Two arrays of different length pad the shorter one with 0, so add([1, 2, 3], [10]) gives
    // [11, 2, 3].
    return when {
        // A scalar on the left pairs with every item; for example, sub(10, [1, 2]) gives [9, 8].
        a !is ArrayObject -> array(y.map { op(x[0], it) })
        // A scalar on the right pairs with every item; for example, mul([1, 2], 3) gives [3, 6].
        b !is ArrayObject -> array(x.map { op(it, y[0]) })
        else -> array(List(maxOf(x.size, y.size)) { op(x.getOrElse(it) { 0.0 }, y.getOrElse(it) { 0.0 }) })
    }
}

/** The globals of the After Effects expressions, which SuspendLambdaGroup id 1 registers (Const). */
object ExpressionGlobals {
    /**
     * seed and random are shared by every runtime using these globals. setRandom replaces both,
     * which restarts the sequence for all callers.
     */
    private var seed = 0L
    private var random = java.util.Random(seed)

    /**
     * Adapts a body that takes the arguments and the runtime to NativeFunction, whose block
     * receives the runtime as its receiver.
     */
    private fun f(name: String, body: suspend (List<Value?>, EvalContext) -> Value?) = NativeFunction(name) { body(it, this) }

    /**
     * Binary globals read only the first two arguments; a missing argument becomes NaN through
     * number.
     */
    private fun binary(name: String, op: (Double, Double) -> Double) = f(name) { a, _ -> combine(a.getOrNull(0), a.getOrNull(1), op) }

    /**
     * Euclidean length; an empty list gives 0.
     */
    private fun length(v: List<Double>) = sqrt(v.sumOf { it * it })

    /** The composition's frame rate, for the frame/time conversions. */
    private fun fps(ctx: EvalContext): Double = (ctx.runtime() as ContextBoundState).state.composition.animation.frameRate.toDouble()

    /**
     * Registers every global in [runtime]: SuspendLambdaGroup id 1 does it (the names with the values that
     * [function] and the getters of [h_2]/[i_2] give).
     */
    suspend fun register(runtime: ContextBoundState) {
        // Starts the registering group with the caller's own continuation, so register returns
        // when the group finishes or resumes later.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            SuspendLambdaGroup(runtime, null, 1).invoke(runtime, continuation)
        }
    }

    /** The global function [name] (add, sum, $bm_sum, sub, …, easeOut); every name has one instance. */
    fun function(name: String): Value = functions[name] ?: throw IllegalArgumentException("No expression global $name")

    /**
     * Built on the first call to function. Every later lookup reuses the same map and its
     * instances.
     */
    private val functions: Map<String, Value> by lazy {
        // A mutable linked map keeps insertion order and accepts the alias entries added below.
        val globals = linkedMapOf<String, Value>(
            "add" to binary("add") { a, b -> a + b },
            "sub" to binary("sub") { a, b -> a - b },
            "mul" to binary("mul") { a, b -> a * b },
            "div" to binary("div") { a, b -> a / b },
            "mod" to binary("mod") { a, b -> a % b },
            "clamp" to f("clamp") { a, _ -> combine(a.getOrNull(0), a.getOrNull(1)) { v, lo -> maxOf(v, lo) }.let { low -> combine(low, a.getOrNull(2)) { v, hi -> minOf(v, hi) } } },
            "dot" to f("dot") { a, _ -> NumberValue(numbers(a.getOrNull(0)).zip(numbers(a.getOrNull(1))).sumOf { (x, y) -> x * y }) },
            "length" to f("length") { a, _ ->
                NumberValue(if (a.size > 1) length(numbers(combine(a[0], a[1]) { x, y -> x - y })) else length(numbers(a.getOrNull(0))))
            },
            "normalize" to f("normalize") { a, _ -> numbers(a.getOrNull(0)).let { v -> array(v.map { it / length(v) }) } },
            "degreesToRadians" to f("degreesToRadians") { a, _ -> NumberValue(number(a.getOrNull(0)) * PI / 180) },
            "radiansToDegrees" to f("radiansToDegrees") { a, _ -> NumberValue(number(a.getOrNull(0)) * 180 / PI) },
            "rgbToHsl" to f("rgbToHsl") { a, _ -> array(rgbToHsl(numbers(a.getOrNull(0)))) },
            "hslToRgb" to f("hslToRgb") { a, _ -> array(hslToRgb(numbers(a.getOrNull(0)))) },
            "hexToRgb" to f("hexToRgb") { a, ctx ->
                val hex = ctx.toText(a.getOrNull(0)).removePrefix("#")
                // toLong(16) throws NumberFormatException on text that is not hex. For example,
                // "#FF8000" gives [1.0, 128/255, 0.0, 1.0], with alpha always 1.
                val v = hex.toLong(16)
                array(listOf((v shr 16) and 255, (v shr 8) and 255, v and 255).map { it / 255.0 } + 1.0)
            },
            "framesToTime" to f("framesToTime") { a, ctx ->
                NumberValue(number(a.getOrNull(0)) / (a.getOrNull(1)?.takeIf { it != Undefined }?.let(::number) ?: fps(ctx)))
            },
            "timeToFrames" to f("timeToFrames") { a, ctx ->
                val time = a.getOrNull(0)?.takeIf { it != Undefined }?.let(::number) ?: number(ctx.get(StringValue("time")))
                // With no time argument, the runtime's `time` variable is used. The result is
                // floored, so 0.51 s at 30 fps gives 15, not 15.3.
                NumberValue(floor(time * (a.getOrNull(1)?.takeIf { it != Undefined }?.let(::number) ?: fps(ctx))))
            },
            "random" to f("random") { a, _ -> randomIn(a) { random.nextDouble() } },
            "gaussRandom" to f("gaussRandom") { a, _ -> randomIn(a) { (random.nextGaussian() / 6 + 0.5).coerceIn(0.0, 1.0) } },
            "setRandom" to f("setRandom") { a, _ ->
                seed = number(a.getOrNull(0)).toLong()
                // The same seed makes later random and gaussRandom calls repeat the same sequence.
                random = java.util.Random(seed)
                Undefined
            },
            "noise" to f("noise") { a, _ -> NumberValue(noise(numbers(a.getOrNull(0)).first())) },
            "linear" to InterpolateFunction(LinearEasing),
            "ease" to InterpolateFunction(ExpressionEasings.c),
            "easeIn" to InterpolateFunction(ExpressionEasings.a),
            "easeOut" to InterpolateFunction(ExpressionEasings.b),
        )
        // Aliases are written after the table is built, so sum and add hold one instance. getValue
        // throws at once if a target name is absent.
        for (alias in listOf("sum" to "add", "\$bm_sum" to "add", "\$bm_sub" to "sub", "\$bm_mul" to "mul", "\$bm_div" to "div"))
            globals[alias.first] = globals.getValue(alias.second)
        globals
    }

    /** `random()` 0..1, `random(max)`, `random(min, max)`; arrays give arrays. */
    private fun randomIn(a: List<Value?>, next: () -> Double): Value {
        // Two or more arguments give min and max, one gives max with min 0, and none gives 0 to 1.
        // For example, random(5, 10) with a draw of 0.2 gives 6.
        val min = if (a.size > 1) a[0] else NumberValue(0.0)
        val max = if (a.size > 1) a[1] else a.getOrNull(0) ?: NumberValue(1.0)
        // combine makes array bounds give arrays, and each item makes its own draw.
        return combine(min, max) { lo, hi -> lo + (hi - lo) * next() }
    }

    /** Smooth 1D value noise in -1..1: equal inputs give equal outputs. */
    private fun noise(x: Double): Double {
        // hash keeps the low 16 bits (0..65535) and divides them by 32767.5 and subtracts 1,
        // mapping them to -1..1.
        fun hash(i: Long): Double = ((i * 374761393L + 668265263L).let { (it xor (it ushr 13)) * 1274126177L } and 0xffff) / 32767.5 - 1.0
        // floor, not truncation, so negative x uses the lattice point below; for example, -0.5
        // uses i = -1 and t = 0.5.
        val i = floor(x).toLong()
        val t = x - i
        // The smoothstep weight 3t² − 2t³ has zero slope at t 0 and 1, so neighbouring segments
        // join smoothly.
        val s = t * t * (3 - 2 * t)
        // At an integer x the result is exactly hash(x).
        return hash(i) + (hash(i + 1) - hash(i)) * s
    }

    private fun rgbToHsl(rgba: List<Double>): List<Double> {
        // Three padding zeros let a short array destructure; missing channels read as 0.
        val (r, g, b) = rgba + List(3) { 0.0 }
        val max = maxOf(r, g, b)
        val min = minOf(r, g, b)
        val l = (max + min) / 2
        val d = max - min
        // Gray (d 0) gets saturation 0 instead of a division by zero.
        val s = if (d == 0.0) 0.0 else d / (1 - abs(2 * l - 1))
        val h = when {
            d == 0.0 -> 0.0
            // mod keeps the red sector's hue non-negative. For magenta (1, 0, 1), max is r and (0
            // − 1)/1 mod 6 = 5, so h = 5/6.
            max == r -> ((g - b) / d).mod(6.0)
            max == g -> (b - r) / d + 2
            else -> (r - g) / d + 4
        } / 6
        // Hue, saturation and lightness all come out in 0..1. The alpha value is passed through,
        // with 1 when absent.
        return listOf(h, s, l, rgba.getOrElse(3) { 1.0 })
    }

    private fun hslToRgb(hsla: List<Double>): List<Double> {
        val (h, s, l) = hsla + List(3) { 0.0 }
        // For example, (0, 1, 0.5) gives chroma 1, hp 0 and x 0, which is red (1, 0, 0).
        val c = (1 - abs(2 * l - 1)) * s
        // mod(1.0) wraps hue 1.0 to 0 and keeps hp below 6, so the else branch covers only sector
        // 5.
        val hp = h.mod(1.0) * 6
        val x = c * (1 - abs(hp.mod(2.0) - 1))
        val (r, g, b) = when (hp.toInt()) {
            0 -> listOf(c, x, 0.0)
            1 -> listOf(x, c, 0.0)
            2 -> listOf(0.0, c, x)
            3 -> listOf(0.0, x, c)
            4 -> listOf(x, 0.0, c)
            else -> listOf(c, 0.0, x)
        }
        // Adding m to every channel restores the requested lightness.
        val m = l - c / 2
        return listOf(r + m, g + m, b + m, hsla.getOrElse(3) { 1.0 })
    }
}
