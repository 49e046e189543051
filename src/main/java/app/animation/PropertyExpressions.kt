/*
 * Evaluates the expressions attached to animated properties. valueAt takes a property's keyframed
 * value, converts it with toScript, and hands it to the engine that expressionsOf finds or builds
 * for the drawn state. The engine compiles each source once, sets time, value, thisProp and wiggle
 * in a fresh function scope, and runs the script through runSync; fromScript then turns the result
 * back into a Float or a list of Floats. Engines are kept in a weak map keyed by the state, and
 * each runtime registers its globals on its first evaluation.
 */
package app.animation

import androidx.compose.ui.geometry.Offset
import app.builtins.ArrayObject
import app.builtins.ComposeUtils
import app.builtins.NativeFunction
import app.builtins.NumberValue
import app.builtins.ScriptObject
import app.builtins.StringValue
import app.builtins.Undefined
import app.builtins.Value
import app.fentevia.values.AnimatedProperty
import app.flow3.BodyFactory
import app.flow3.EvalScope
import app.flow3.ScriptRuntime
import java.util.WeakHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.isActive
import timing.AnimationClock

/** The expressions' name for a point property (Compottie's AnimatedVectorN). */
typealias Expression = app.fentevia.values.AnimatablePoint

/**
 * The expressions runtime of one drawn composition (Compottie's ExpressionsRuntime): the realm the
 * After Effects expressions run in, holding their globals (registered on first use); [state] is
 * what is drawn, its frame over the frame rate is the expressions' `time`.
 */
class ContextBoundState(val coroutineContext: CoroutineContext, val state: model.AnimationState) : ScriptRuntime() {
    /**
     * This is set before ExpressionGlobals.register runs, so later calls never register again,
     * even after a registration that threw.
     */
    private var registered = false

    override fun isActive(): Boolean = coroutineContext.isActive

    /** Registers the globals once (SuspendLambdaGroup id 1 lists the same). */
    suspend fun init() {
        if (registered) return
        registered = true
        ExpressionGlobals.register(this)
    }
}

/**
 * The expressions engine of one drawn composition (Compottie's ExpressionsEngine): compiles each
 * expression once and runs it in [runtime] with the property's `value`.
 */
class ContextBoundStateHolder(val runtime: ContextBoundState) {
    private val compiler = ScriptCompiler(ScriptEngine(runtime))
    /**
     * Keyed by source text and locked in compile, so draws on several threads share one compiled
     * body for each text.
     */
    private val scripts = HashMap<String, BodyFactory>()

    /** [source] compiled; the same text is compiled once. */
    fun compile(source: String): BodyFactory = synchronized(scripts) { scripts.getOrPut(source) { compiler.compileScript(source) } }

    /** The expressions' clock: the drawn frame's time. */
    private val clock = AnimationClock()

    /** Each expression's wiggle state (per octave: last update, target, origin), by its source. */
    private val wiggles = HashMap<String, List<LinkedHashMap<Int, Any>>>()

    /**
     * `wiggle(frequency, amplitude, octaves = 1, amplitudeMultiplier = .5)`: [value], a number or
     * a point, moved by [ComposeUtils.wiggle] with [source]'s own state.
     */
    @Suppress("UNCHECKED_CAST")
    private fun wiggle(source: String, value: Value?) = NativeFunction("wiggle") { args ->
        val (lastUpdates, targets, origins) = wiggles.getOrPut(source) { List(3) { LinkedHashMap() } }
        // Undefined arguments become null so that arg falls back to the default: wiggle(2, 10)
        // gives frequency 2, amplitude 10, one octave and multiplier 0.5, while a missing
        // frequency or amplitude becomes NaN.
        val numbers = args.map { if (it == Undefined) null else toNumber(it).toDouble() }
        val arg = { i: Int, default: Double -> numbers.getOrNull(i) ?: default }
        val plain = fromScript(value)
        // A list becomes an Offset of its first two entries, with the second defaulting to 0;
        // anything else must be a Float, and any other value fails the cast and throws.
        val current: Any = (plain as? List<Float>)?.let { Offset(it[0], it.getOrElse(1) { 0f }) } ?: plain as Float
        val moved = ComposeUtils.wiggle(
            current, arg(0, Double.NaN).toFloat(), arg(1, Double.NaN).toFloat(), arg(2, 1.0).toInt(), arg(3, 0.5).toFloat(),
            clock, lastUpdates as LinkedHashMap<Int, Long>, targets, origins,
        )
        // The result goes back in the shape it came in: an Offset as a two-number array, a Float
        // as a number.
        toScript(if (moved is Offset) listOf(moved.x, moved.y) else moved)
    }

    /**
     * Runs [source] at the state's frame: `time` is that frame in seconds, `value` (and
     * `thisProp.value`) the property's own [value] there, `wiggle` moves that value. Gives the
     * script's last value.
     */
    fun evaluate(source: String, value: Value?): Value? = runSync {
        // The globals are registered before the scope is made, so every script sees them.
        runtime.init()
        val scope = ScriptRuntime(runtime, function = true)
        val state = runtime.state
        // time is state.e over the frame rate, so 45 at 30 fps gives 1.5 seconds; the wiggle clock
        // is set to the same time.
        val time = (state.e / state.composition.animation.frameRate).toDouble()
        clock.time = time.seconds
        scope.setVariable(StringValue("time"), NumberValue(time), EvalScope.Const)
        scope.setVariable(StringValue("wiggle"), wiggle(source, value), EvalScope.Const)
        scope.setVariable(StringValue("value"), value, EvalScope.Const)
        scope.setVariable(StringValue("thisProp"), ScriptObject("Property").apply { defineOwnProperty(StringValue("value"), value) }, EvalScope.Const)
        compile(source).execute(scope) as Value?
    }
}

/** Runs [block] to its end on this thread; an expression that suspends is an error. */
private fun <R> runSync(block: suspend () -> R): R {
    var result: Result<R>? = null
    // startCoroutine runs the block on this thread until it first suspends, so only a block that
    // finishes without suspending has set result by the next line.
    block.startCoroutine(Continuation(EmptyCoroutineContext) { result = it })
    return (result ?: throw IllegalStateException("An expression may not suspend")).getOrThrow()
}

/** Each drawn state's engine, made by its factory on its first expression. */
private val engines = WeakHashMap<model.AnimationState, ContextBoundStateHolder>()

/** [state]'s expressions engine; null when its factory makes none. */
fun expressionsOf(state: model.AnimationState): ContextBoundStateHolder? = synchronized(engines) {
    // The lookup and the factory call both run under the engines lock, so each state gets one
    // engine even when several threads ask at once; a null from the factory is not stored, and the
    // factory is asked again next time.
    engines[state] ?: run {
        @Suppress("UNCHECKED_CAST")
        val factory = state.expressionsFactory as? (CoroutineContext, model.AnimationState) -> Any?
        (factory?.invoke(state.coroutineContext, state) as ContextBoundStateHolder?)?.also { engines[state] = it }
    }
}

/** Compiles [property]'s expression, if any, with [state]'s engine, so drawing does not. */
fun prepareExpression(property: AnimatedProperty<*>, state: model.AnimationState) {
    // Compiling ahead fills the engine's cache, so the first drawn frame only runs the script.
    val source = property.expression ?: return
    expressionsOf(state)?.compile(source)
}

/**
 * [this] property's value at [state]'s frame: its keyframed value there, then, when it has an
 * expression ("x") and the state an engine, what the expression makes of it. A failing
 * expression is printed and the keyframed value kept.
 */
@Suppress("UNCHECKED_CAST")
fun <T> AnimatedProperty<T>.valueAt(state: model.AnimationState): T? {
    val plain = layers.CompositionLayer.valueAt(this, state.e)
    val source = expression ?: return plain
    val engine = expressionsOf(state) ?: return plain
    return try {
        val result = engine.evaluate(source, toScript(plain))
        // The shape comes from the keyframed value, else the static value, else the first
        // keyframe's start. A Float property takes a number or an array's first entry, a list
        // property takes an array or wraps a number, and any other result keeps the keyframed
        // value.
        when (plain ?: value ?: keyframes.firstOrNull()?.start) {
            is Float -> (fromScript(result) as? List<Float>)?.firstOrNull() ?: fromScript(result) as? Float ?: plain
            is List<*> -> (fromScript(result) as? List<Float>) ?: (fromScript(result) as? Float)?.let { listOf(it) } ?: plain
            else -> plain
        } as T?
    } catch (e: Throwable) {
        // Any failure, including a script that suspends, is printed with its source and the
        // keyframed value is kept, so drawing goes on.
        println("\u26d4 [Compottie] Expression failed: $source")
        e.printStackTrace()
        plain
    }
}

/** A property value as a script value: a number, or an array of numbers. */
fun toScript(value: Any?): Value? = when (value) {
    // Values other than numbers, lists and script values become Undefined, just like null.
    null -> Undefined
    is Number -> NumberValue(value.toDouble())
    is List<*> -> ArrayObject(value.map { toScript(it) }.toMutableList())
    is Value -> value
    else -> Undefined
}

/** A script value as a property value: a Float, a list of Floats, or null for anything else. */
fun fromScript(value: Value?): Any? = when (value) {
    is NumberValue -> value.value.toFloat()
    is ArrayObject -> value.values.map { (it as? NumberValue)?.value?.toFloat() ?: 0f }
    else -> null
}
