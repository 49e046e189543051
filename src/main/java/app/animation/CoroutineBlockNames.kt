/*
 * Connects composition loading, script evaluation and text input to suspend code. Holder
 * extensions report a load's outcome. SerialEvaluator and the block classes pick their body from a
 * kind fixed at construction. The remaining helpers compare and call script values and read text
 * layout results.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package app.animation

import androidx.compose.foundation.text.TextDelegate
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import app.builtins.FunctionDescriptor
import app.builtins.StringValue
import app.builtins.Value
import app.flow3.BodyFactory
import app.flow3.EvalContext
import app.ime.InputAdapter
import app.ime.InputMethodBridge
import app.runtime.FrameClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import script.Blocks

/** What a composition load reports to: the holder that [rememberLottieComposition] answers. */
typealias LoadCallback = LottieCompositionHolder

/** A loaded composition. */
typealias LoadedResult = AnimationComposition

/** The cache a composition load goes through: parsed compositions by their JSON's key. */
typealias LoadRequest = LruCache<String, Any>

/** Delivers the loaded composition (only the first delivery counts). */
suspend fun LottieCompositionHolder.onSuccess(composition: AnimationComposition) = updateComposition(composition)

/** Delivers the failure of a load (only the first delivery counts). */
suspend fun LottieCompositionHolder.onFailure(error: Throwable) =
    updateError(error as? Exception ?: LoadException(error.message ?: error.toString(), error))

/**
 * A compiled script that runs one evaluation at a time: [CoroutineBlock] variant 6 holds [mutex]
 * while [evaluate] runs [body].
 */
class SerialEvaluator(val body: BodyFactory) {
    // evaluate does not lock the mutex itself; callers lock it around evaluate. kotlinx Mutex is
    // not reentrant, so an evaluation must not wait on the same lock again.
    val mutex = Mutex()

    companion object {
        /** Runs [evaluator]'s script in [context] and gives its value. */
        @JvmStatic
        suspend fun evaluate(evaluator: SerialEvaluator, context: EvalContext): Any? = evaluator.body.execute(context)
    }
}

/**
 * Merged suspend blocks run with a coroutine scope. Kind 3: loads a composition: [first] is the
 * source of the JSON (a `suspend () -> JsonString`, which the JVM sees as a function of its
 * continuation), parsed once per text through the cache [second]. Kind 29: runs the recomposer's
 * runner body [first] with the frame clock [second].
 */
class SuspendBlock(private val first: Any?, private val second: Any?, private val kind: Int) : suspend (Any?) -> Any? {
    /**
     * The casts are unchecked, and kind alone decides what first and second must be.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: Any?): Any? = when (kind) {
        3 -> {
            // The source runs before any cache lookup, so the JSON text is fetched on every call,
            // even when its parse is cached.
            val spec = (first as suspend () -> Any?)() as JsonString
            // The cache key is "string_" plus the spec's hashCode; for example, hash 42 gives
            // "string_42".
            KeyedFetchTask(second as LoadRequest, "string_" + spec.hashCode()) { spec.parse() }()
        }
        else -> (first as app.builtins.RunnerBody)(scope as CoroutineScope, second as FrameClock)
    }
}

/** A snapshot read for snapshotFlow: kind 2 reads the state [state]. */
class ValueBlock(private val state: androidx.compose.runtime.State<*>, private val kind: Int) : () -> Any? {
    /**
     * kind is not consulted: every ValueBlock reads state, and inside snapshotFlow that read is
     * what gets observed.
     */
    override fun invoke(): Any? = state.value
}

/** Kind 9: starts stylus handwriting through [bridge] each time [adapter] asks for it. */
class LaunchBlock(private val adapter: InputAdapter, private val bridge: InputMethodBridge, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Suspends for as long as handwritingRequests keeps emitting and returns only if that flow
     * completes.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Requests are handled one at a time, in order, so a slow start delays the next one.
        adapter.handwritingRequests.collect { bridge.startStylusHandwriting() }
    }
}

/** The Kotlin value a script value stands for (a number's Double, a string's text). */
fun Any.unwrap(ctx: EvalContext): Any? = if (this is Value) read(ctx) else this

/**
 * Compares two script values as the relational operators do: two strings by their text, anything
 * else as numbers. Negative, zero or positive; null when a number is NaN.
 */
suspend fun EvalContext.compare(left: Any?, right: Any?): Int? {
    // Only two strings compare by text, in code-unit order: "2" against "10" is positive, while
    // the numbers 2 and 10 give a negative result. A string against a number goes through
    // toNumber.
    if (left is StringValue && right is StringValue) return left.toString().compareTo(right.toString())
    val a = toNumber(left).toDouble()
    val b = toNumber(right).toDouble()
    // NaN on either side gives null instead of an ordering.
    return if (a.isNaN() || b.isNaN()) null else a.compareTo(b)
}

/** Runs [block] as a call of this function: in a new function scope of [ctx] whose `this` is [thisArg]. */
suspend fun FunctionDescriptor.callWith(ctx: EvalContext, thisArg: Value?, block: suspend (EvalContext) -> Any?): Any? =
    Blocks.runBlock(context ?: ctx, thisArg, true, false, false, block)

/** The text field's current layout. */
val TextLayoutResultProxy.result: TextLayoutResult get() = value

/** The layout's input. */
val TextLayoutResult.input get() = layoutInput

/** The text without its styles. */
val AnnotatedString.raw: String get() = text

/** The rect of the cursor at [offset]. */
fun TextLayoutResult.cursorRect(offset: Int): Rect = getCursorRect(offset)

/** The font family resolver the text is laid out with. */
val TextDelegate.fontResolver get() = fontFamilyResolver
