/*
 * Collects standalone helpers for a Compose and script-runtime app: Android text spans built from
 * Compose style values, coroutine channels chosen by capacity, a vertical lazy list assembled
 * directly from LazyLayout parts, fling animations, conversions between script values and Kotlin
 * or JSON data, index checks, slot-writer navigation and synchronous running of suspend blocks.
 * The two fling helpers share one path: each animation frame passes a delta to consumeDelta, which
 * scrolls and cancels the animation when the scroll falls short, and coerceToBound keeps values
 * from passing a bound. The only shared mutable state is the top-level appContext, which starts
 * null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class, kotlinx.coroutines.InternalCoroutinesApi::class)

package app.flow3


import app.builtins.FunctionDescriptor
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.LocaleList
import android.text.Spannable
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.copy
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.snapping.AnimationResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListBeyondBoundsState
import androidx.compose.foundation.lazy.rememberLazyListItemProviderLambda
import androidx.compose.foundation.lazy.rememberLazyListMeasurePolicy
import androidx.compose.foundation.lazy.rememberLazyListSemanticState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.foundation.lazy.layout.StickyItemsPlacement
import androidx.compose.foundation.lazy.layout.lazyLayoutBeyondBoundsModifier
import androidx.compose.foundation.lazy.layout.lazyLayoutSemantics
import androidx.compose.foundation.lazy.layout.modifier
import androidx.compose.foundation.scrollingContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalGraphicsContext
import androidx.compose.ui.platform.LocalScrollCaptureInProgress
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.intl.LocaleList as ComposeLocaleList
import androidx.navigation.compose.rememberNavController
import com.pelrenor.expalv15.Models.clsResepcion
import compat.AddSuppressedReflection
import data.AuthRepository
import app.firebase.ReceptionRepository
import data.UpdateRepository
import database.RefHolder
import database.WrappedDatabase
import expalv15.composeapp.generated.resources.*
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBufferedChannel
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import kotlinx.datetime.format
import kotlinx.datetime.format.char
import kotlinx.datetime.toLocalDateTime
import org.jetbrains.compose.resources.stringResource
import platform.SdkVersion
import app.builtins.AccessorProperty
import script.MapValue
import script.number
import app.builtins.NumberObject
import app.builtins.NumberValue
import script.ObjectBuilder
import app.builtins.ScriptObject
import app.builtins.Value
import app.builtins.ValueProperty
import sync.SyncScope
import ui.ListFilter
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

/**
 * Process-wide mutable reference that starts null, so every reader must handle the null case.
 */
var appContext: Context? = null

fun applyColorSpan(
    scope: Spannable, color: Color, start: Int, end: Int
) {
    // An Unspecified color adds no span, so the text keeps any color it already had;
    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
    if (color != Color.Unspecified) {
        scope.setSpan(ForegroundColorSpan(color.toArgb()), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

fun applyFontSizeSpan(
    scope: Spannable, fontSize: TextUnit, density: Density, start: Int, end: Int
) {
    // Sp is turned into whole pixels, and the span is built with dip=false so it reads that number
    // as pixels; for example 16.sp at density 2 and font scale 1 gives 32 px. Em becomes a
    // multiplier of the surrounding size. Any other unit type adds no span.
    when (fontSize.type) {
        TextUnitType.Sp -> {
            scope.setSpan(
                AbsoluteSizeSpan(with(density) { fontSize.toPx() }.roundToInt(), false),
                start,
                end,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        TextUnitType.Em -> {
            scope.setSpan(
                RelativeSizeSpan(fontSize.value), start, end, SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}

fun applyLocaleSpan(scope: Spannable, localeList: ComposeLocaleList?, start: Int, end: Int) {
    // A null list adds no span; each Compose locale maps to its platform locale in the same order,
    // so priority is kept.
    localeList?.let {
        val platformLocaleList = LocaleList(*it.map { locale -> locale.platformLocale }.toTypedArray())
        scope.setSpan(LocaleSpan(platformLocaleList), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * NumberObject is unwrapped by putting its number in a NumberValue and recursing; any other value
 * throws IllegalStateException through error, so isNumber can be checked first.
 */
fun Value.asNumber(): Number {
    return when (this) {
        is NumberValue -> this.value
        is NumberObject -> NumberValue(this.number).asNumber()
        else -> error("$this is not a number")
    }
}

fun <E> createChannel(
    capacity: Int = Channel.RENDEZVOUS,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
): Channel<E> = when (capacity) {
    // BUFFERED with SUSPEND gets the default capacity; with a drop policy it becomes a one-slot
    // buffer that applies that policy.
    Channel.BUFFERED ->
        if (onBufferOverflow == BufferOverflow.SUSPEND) BufferedChannel(Channel.CHANNEL_DEFAULT_CAPACITY)
        else ConflatedBufferedChannel(1, onBufferOverflow)

    Channel.CONFLATED -> {
        // CONFLATED always means one slot with DROP_OLDEST, so any other overflow policy is
        // rejected with IllegalArgumentException.
        require(onBufferOverflow == BufferOverflow.SUSPEND) {
            "CONFLATED capacity cannot be used with non-default onBufferOverflow"
        }
        ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST)
    }

    // A zero-size buffer has no element to drop, so RENDEZVOUS with a drop policy becomes a
    // one-slot buffer; for example (RENDEZVOUS, DROP_LATEST) gives ConflatedBufferedChannel(1,
    // DROP_LATEST).
    Channel.RENDEZVOUS ->
        if (onBufferOverflow == BufferOverflow.SUSPEND) BufferedChannel(Channel.RENDEZVOUS)
        else ConflatedBufferedChannel(1, onBufferOverflow)

    // UNLIMITED ignores onBufferOverflow, because an unbounded buffer never overflows.
    Channel.UNLIMITED -> BufferedChannel(Channel.UNLIMITED)

    else ->
        if (onBufferOverflow == BufferOverflow.SUSPEND) BufferedChannel(capacity)
        else ConflatedBufferedChannel(capacity, onBufferOverflow)
}

@Composable
fun LazyList(
    modifier: Modifier,
    state: LazyListState,
    contentPadding: PaddingValues,
    flingBehavior: FlingBehavior,
    userScrollEnabled: Boolean,
    overscrollEffect: OverscrollEffect?,
    horizontalAlignment: Alignment.Horizontal?,
    verticalArrangement: Arrangement.Vertical?,
    content: LazyListScope.() -> Unit
) {
    // Item provider and measure policy both read the same state, so scrolling the state
    // re-measures the items that content declares.
    val itemProviderLambda = rememberLazyListItemProviderLambda(state, content)
    val semanticState = rememberLazyListSemanticState(state, true)
    val coroutineScope = rememberCoroutineScope()
    val graphicsContext = LocalGraphicsContext.current
    // sticky items are not placed while a scroll capture is in progress
    val stickyItemsPlacement =
        if (!LocalScrollCaptureInProgress.current) StickyItemsPlacement.StickToTopPlacement else null
    // Fixed to a vertical, non-reversed layout that composes no extra items beyond the viewport;
    // only the alignment and arrangement passed in vary.
    val measurePolicy = rememberLazyListMeasurePolicy(
        itemProviderLambda = itemProviderLambda,
        state = state,
        contentPadding = contentPadding,
        reverseLayout = false,
        isVertical = true,
        beyondBoundsItemCount = 0,
        horizontalAlignment = horizontalAlignment,
        verticalAlignment = null,
        horizontalArrangement = null,
        verticalArrangement = verticalArrangement,
        coroutineScope = coroutineScope,
        graphicsContext = graphicsContext,
        stickyItemsPlacement = stickyItemsPlacement
    )
    val orientation = Orientation.Vertical
    // Beyond-bounds layout is only supported while the user can scroll; otherwise a plain Modifier
    // adds nothing.
    val beyondBoundsModifier = if (userScrollEnabled) {
        Modifier.lazyLayoutBeyondBoundsModifier(
            state = rememberLazyListBeyondBoundsState(state, 0),
            beyondBoundsInfo = state.beyondBoundsInfo,
            orientation = orientation
        )
    } else {
        Modifier
    }
    // scrollingContainer is applied last, and its reverseScrolling=false matches
    // reverseLayout=false in the measure policy, so drag direction agrees with item order.
    LazyLayout(
        itemProvider = itemProviderLambda,
        modifier = modifier
            .then(state.remeasurementModifier)
            .then(state.awaitLayoutModifier)
            .lazyLayoutSemantics(itemProviderLambda, semanticState, orientation, userScrollEnabled)
            .then(beyondBoundsModifier)
            .then(state.itemAnimator.modifier)
            .scrollingContainer(
                state = state,
                orientation = orientation,
                enabled = userScrollEnabled,
                flingBehavior = flingBehavior,
                interactionSource = state.internalInteractionSource,
                reverseScrolling = false,
                overscrollEffect = overscrollEffect
            ),
        prefetchState = state.prefetchState,
        measurePolicy = measurePolicy
    )
}

fun zipFlows(
    a: Stream, b: Stream, transform: (Any?) -> Any?
): BlockStream {
    // Nothing runs until the returned BlockStream runs its block, which hands a, b and transform
    // to combineInto.
    return BlockStream {
        combineInto(a, b, transform)
    }
}

internal suspend fun ScrollScope.animateDecayFling(
    targetOffset: Float,
    animationState: AnimationState<Float, AnimationVector1D>,
    decayAnimationSpec: DecayAnimationSpec<Float>,
    onAnimationStep: (Float) -> Unit
): AnimationResult<Float, AnimationVector1D> {
    // Tracks the value already scrolled, so each frame scrolls only the change since the previous
    // frame.
    var previousValue = 0f
    // When the state still has velocity, the decay continues it as a sequential animation rather
    // than starting fresh.
    animationState.animateDecay(
        decayAnimationSpec,
        sequentialAnimation = animationState.velocity != 0f
    ) {
        // Once the magnitude reaches the target, the last delta is clamped and the animation
        // stops; for target 100 and frames 40, 90, 130 the scroll deltas are 40, 50 and 10, then
        // it cancels.
        if (abs(value) >= abs(targetOffset)) {
            val finalValue = coerceToBound(value, targetOffset)
            consumeDelta(this, this@animateDecayFling, onAnimationStep, finalValue - previousValue)
            cancelAnimation()
            previousValue = finalValue
        } else {
            consumeDelta(this, this@animateDecayFling, onAnimationStep, value - previousValue)
            previousValue = value
        }
    }
    // The remainder is the part of the target not scrolled: 0 in the example above, or 30 if the
    // decay settled at 70.
    return AnimationResult(targetOffset - previousValue, animationState)
}

internal suspend fun ScrollScope.animateFlingWithTarget(
    targetOffset: Float,
    cancelOffset: Float,
    animationState: AnimationState<Float, AnimationVector1D>,
    animationSpec: AnimationSpec<Float>,
    onAnimationStep: (Float) -> Unit
): AnimationResult<Float, AnimationVector1D> {
    var consumedUpToNow = 0f
    val initialVelocity = animationState.velocity
    // Animates toward targetOffset but clamps each frame at cancelOffset, so movement past
    // cancelOffset is never scrolled; with target 100, cancel 80 and a frame value of 95, only up
    // to 80 is consumed.
    animationState.animateTo(
        targetOffset,
        animationSpec,
        sequentialAnimation = animationState.velocity != 0f
    ) {
        val realValue = coerceToBound(value, cancelOffset)
        consumeDelta(this, this@animateFlingWithTarget, onAnimationStep, realValue - consumedUpToNow)
        consumedUpToNow = realValue
    }
    // Final velocity cannot pass the starting velocity in its direction; a zero starting velocity
    // gives 0.
    val finalVelocity = coerceToBound(animationState.velocity, initialVelocity)
    // The result holds the offset still owed toward the target (20 in the example above) and a
    // copy of the state carrying the clamped velocity.
    return AnimationResult(
        targetOffset - consumedUpToNow,
        animationState.copy(velocity = finalVelocity)
    )
}

suspend fun defineProperty(target: ScriptObject, runtime: ScriptRuntime, key: Value, descriptor: Value) {
    // If either get or set is present, the property is an accessor. A missing half, or one that is
    // not FunctionDescriptor, is passed as null.
    val property = if (descriptor.hasProperty(jsString("get"), runtime) ||
        descriptor.hasProperty(jsString("set"), runtime)
    ) {
        AccessorProperty(
            descriptor.get(jsString("get"), runtime) as? FunctionDescriptor,
            descriptor.get(jsString("set"), runtime) as? FunctionDescriptor
        )
    } else {
        ValueProperty(descriptor.get(jsString("value"), runtime))
    }
    // without "writable", accessor descriptors leave it undefined
    val writable: Boolean? = if (descriptor.hasProperty(jsString("writable"), runtime)) {
        !runtime.isFalsy(descriptor.get(jsString("writable"), runtime))
    } else if (descriptor.hasProperty(jsString("set"), runtime)) {
        null
    } else {
        false
    }
    // "enumerable" and "configurable" default to false when absent, so {value: 1} defines a
    // read-only, hidden, non-configurable property.
    val enumerable = descriptor.hasProperty(jsString("enumerable"), runtime) &&
        !runtime.isFalsy(descriptor.get(jsString("enumerable"), runtime))
    val configurable = descriptor.hasProperty(jsString("configurable"), runtime) &&
        !runtime.isFalsy(descriptor.get(jsString("configurable"), runtime))
    target.defineOwnProperty(key, property, runtime, enumerable, configurable, writable)
}

fun Throwable.addSuppressedSafely(exception: Throwable) {
    // Adding an exception as suppressed to itself is skipped, since addSuppressed rejects
    // self-suppression.
    if (this !== exception) {
        val sdk = SdkVersion.value
        // An unknown SDK version, or one of 19 and above, calls addSuppressed directly; older
        // versions go through the reflective method, and nothing is recorded when that lookup is
        // null.
        if (sdk == null || sdk >= 19) {
            addSuppressed(exception)
            return
        }
        AddSuppressedReflection.method?.invoke(this, exception)
    }
}

fun consumeDelta(
    animationScope: AnimationScope<Float, AnimationVector1D>,
    scrollScope: ScrollScope,
    onAnimationStep: (Float) -> Unit,
    delta: Float
) {
    // If scrolling is cancelled, the animation is cancelled too and the frame reports 0 consumed.
    val consumed = try {
        scrollScope.scrollBy(delta)
    } catch (e: CancellationException) {
        animationScope.cancelAnimation()
        0f
    }
    // The callback receives what was actually scrolled, not what was asked for.
    onAnimationStep(consumed)
    // A shortfall over half a pixel stops the animation, for example delta 30 with only 12
    // consumed, such as at a list edge.
    if (abs(delta - consumed) > 0.5f) {
        animationScope.cancelAnimation()
    }
}

fun appendElement(builder: StringBuilder, element: Any?, transform: ((Any?) -> CharSequence)?) {
    when {
        // A transform takes precedence for every element, including null.
        transform != null -> builder.append(transform(element))
        // A null element is appended through StringBuilder.append(CharSequence), which writes
        // "null".
        element == null || element is CharSequence -> builder.append(element as CharSequence?)
        // Chars are appended as characters, not as their numeric codes.
        element is Char -> builder.append(element)
        else -> builder.append(element.toString())
    }
}

fun checkRangeIndexes(startIndex: Int, endIndex: Int, size: Int) {
    // Bounds are checked before order, so (-1, 3, 10) throws IndexOutOfBoundsException and (5, 3,
    // 10) throws IllegalArgumentException; equal indexes, an empty range, pass.
    if (startIndex < 0 || endIndex > size) {
        throw IndexOutOfBoundsException("startIndex: $startIndex, endIndex: $endIndex, size: $size")
    }
    if (startIndex > endIndex) {
        throw IllegalArgumentException("startIndex: $startIndex > endIndex: $endIndex")
    }
}

fun checkFromToIndexes(fromIndex: Int, toIndex: Int, size: Int) {
    // Same rules as checkRangeIndexes; only the names in the messages differ.
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    }
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}

fun coerceToBound(value: Float, target: Float): Float {
    // A zero target forces 0; otherwise the value is capped only in the target's direction: (120,
    // 100) gives 100, (-50, -40) gives -40, and (-10, 100) stays -10.
    if (target == 0f) return 0f
    return if (if (target > 0f) value > target else value < target) target else value
}

suspend fun toScriptValue(value: Any?, runtime: ScriptRuntime): Value {
    if (value is Number) {
        return NumberObject(value)
    }
    // Wrappers are unwrapped recursively, so nested wrappers reduce to their innermost value.
    if (value is WrappedValue) {
        return toScriptValue(value.value, runtime)
    }
    // Anything else that is not a ScriptObject, such as null or a string, becomes an empty
    // MapValue.
    if (value !is ScriptObject) {
        return MapValue()
    }
    val entries = value.entries(runtime)
    // Each entry is a key-value pair; with duplicate keys, associate keeps the last value.
    return MapValue(values = entries.associate { it[0] to it[1] })
}

fun ScriptRuntime.root(): ScriptRuntime {
    // Follows parent links until a runtime with no parent, which is returned.
    return parent?.root() ?: this
}

fun defineFunction(
    builder: ObjectBuilder,
    name: Value,
    params: Array<String>,
    body: Function3<Any?, Any?, Any?, Any?>
) {
    // Parameter names become param descriptors in their given order and are spread as varargs.
    builder.function(name, *params.map { param(it) }.toTypedArray(), body = body)
}

fun getWrappedDb(refHolder: RefHolder, database: SQLiteDatabase): WrappedDatabase {
    val existing = refHolder.db
    // One wrapper is cached per RefHolder and reused only while it wraps an equal database; any
    // other database gets a new wrapper, which replaces the cached one.
    if (existing != null && existing.delegate == database) {
        return existing
    }
    return WrappedDatabase(database).also { refHolder.db = it }
}

fun Value.isNumber(): Boolean {
    // Accepts exactly the two types asNumber handles, so a true result means asNumber will not
    // throw.
    return this is NumberValue || this is NumberObject
}

// closes groups until the writer is positioned inside the parent of the given index
fun positionToParentOf(writer: SlotWriter, applier: Applier<*>, index: Int) {
    while (true) {
        val parent = writer.parent
        // Stops when index lies strictly inside the current parent group, or at the root when both
        // are 0.
        if (index > parent && index < writer.currentGroupEnd || parent == 0 && index == 0) {
            return
        }
        // Skips the remaining children first, and moves the applier up before endGroup, while
        // writer.parent still names the group being closed, so node depth stays in step with group
        // depth.
        writer.skipToGroupEnd()
        if (writer.isNode(writer.parent)) {
            applier.up()
        }
        writer.endGroup()
    }
}

fun fontSizeToPx(size: TextUnit, contextFontSize: Float, density: Density): Float {
    val ratio: Float
    when (size.type) {
        TextUnitType.Sp -> {
            // Up to a font scale of 1.05 Sp converts straight to pixels; above it the size is
            // taken as a ratio to the context size, converted to sp by the same density.
            if (!(density.fontScale > 1.05)) {
                return with(density) { size.toPx() }
            }
            val contextSize = with(density) { contextFontSize.toSp() }
            ratio = size.value / contextSize.value
        }

        // Em is already a ratio: 1.5 em with a 20 px context gives 30 px.
        TextUnitType.Em -> ratio = size.value

        else -> return Float.NaN
    }
    return ratio * contextFontSize
}

fun runUndispatched(scope: SyncScope, block: suspend SyncScope.() -> Any?): Any? {
    var result: Result<Any?>? = null
    // UNDISPATCHED runs the block on the calling thread until its first suspension; the
    // continuation stores the result only if it finishes.
    CoroutineStart.UNDISPATCHED.invoke(block, scope, Continuation(scope.coroutineContext) { result = it })
    // A null result means the block suspended, and that cannot be waited for here.
    val completed = result ?: throw Exception("This block can't be invoked synchronously")
    // A block that failed rethrows its exception here.
    return completed.getOrThrow()
}

/**
 * `JSON.parse(text)`, started on [completion]: the JS value of the JSON [text]; a SyntaxError when
 * it is not JSON.
 */
fun parseJsonElement(completion: kotlin.coroutines.Continuation<Any?>, text: String, ctx: EvalContext): Any? =
    suspend {
        // Any parse failure is reported as a script SyntaxError with a fixed message, not as the
        // serializer's exception.
        val element = try {
            kotlinx.serialization.json.Json.parseToJsonElement(text)
        } catch (e: kotlinx.serialization.SerializationException) {
            throw app.builtins.SyntaxErrorException(app.builtins.StringValue("Unexpected token in JSON"), null)
        }
        // The block has no suspension point, so the converted value is returned directly.
        jsonToValue(element)
    }.startCoroutineUninterceptedOrReturn(completion)

/**
 * JSON null becomes Kotlin null, and quoted text stays a string even when it reads "true".
 */
private fun jsonToValue(element: kotlinx.serialization.json.JsonElement): Value? = when (element) {
    is kotlinx.serialization.json.JsonNull -> null
    is kotlinx.serialization.json.JsonPrimitive -> when {
        element.isString -> app.builtins.StringValue(element.content)
        // Only unquoted true and false become booleans; every other primitive is parsed as a
        // Double, so 42 becomes 42.0.
        element.content == "true" || element.content == "false" -> app.builtins.BooleanValue(element.content == "true")
        else -> NumberValue(element.content.toDouble())
    }
    is kotlinx.serialization.json.JsonArray -> toJsArray(element.map { jsonToValue(it) })
    is kotlinx.serialization.json.JsonObject -> ScriptObject().apply {
        element.forEach { (key, value) -> defineOwnProperty(app.builtins.StringValue(key), jsonToValue(value)) }
    }
}
