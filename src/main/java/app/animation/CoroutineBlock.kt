/*
 * Runs one of thirteen suspend bodies behind a single `suspend (Any?) -> Any?` type, chosen by the
 * integer `variant`, with each body's inputs stored untyped in five slots and cast back to their
 * real types inside `invoke`. The secondary constructors fix the variant and the slot layout for
 * particular callers, while the generic ones take the variant explicitly and leave unused slots
 * null. The bodies cover loading with callbacks, text input sessions, bringing a cursor into view,
 * predictive back navigation, starting an input method, seeking a transition, serialized and
 * comparison evaluation, script calls and awaits, drag and gesture handling, and running a
 * recomposition scheduler. The receiver passed to `invoke` means something different per variant,
 * and a slot's type must match what that variant casts it to, or `invoke` throws
 * `ClassCastException`.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.animation

import androidx.work.impl.RegistrationHandle
import app.adapters.NodeAdapter
import app.builtins.BooleanValue
import app.builtins.INSTANCE
import app.input.toTransformed
import app.runtime.awaitFrame
import app.runtime.get
import app.runtime.set
import app.transition.velocityAt
import app.builtins.CallBlock
import app.builtins.Undefined
import app.builtins.RunnerBody
import app.builtins.FunctionDescriptor
import app.builtins.Value
import app.builtins.SingleArgs
import app.collections.marker.EndOfChain
import app.collections.ordered.Links
import app.collections.ordered.OrderedSet
import app.editing.EditProcessor
import app.effects.EffectBlock
import app.features.InputFeatures
import app.geometry.Bounds
import app.gestures.DragScope
import app.gestures.DragTracker
import app.gestures.GestureBlock
import app.gestures.GestureConfig
import app.gestures.GestureDetector
import app.gestures.PressHandler
import app.gestures.ScrollNode
import app.ime.InputAdapter
import app.ime.InputMethodBridge
import app.ime.InputNode
import app.ime.InputRequest
import app.input.FieldValue
import app.input.InputOptions
import app.input.InputService
import app.input.OffsetMapper
import app.navigation.NavigationEntry
import app.navigator.ScreenNavigator
import app.platform.TextInputSession
import app.pointer.PointerScope
import app.relocation.ViewRequester
import app.runtime.FrameClock
import app.runtime.KnownComposition
import app.runtime.MutableFloat
import app.runtime.MutableValue
import app.runtime.RecomposeScheduler
import app.runtime.RunnerInfo
import app.runtime.RuntimeUtils
import app.runtime.SchedulerPhase
import app.script.CallableValue
import app.flow3.EvalContext
import app.flow3.Expr
import app.script.ScriptErrors
import app.script.ScriptRuntime
import app.snapshot.SnapshotKernel
import app.text.ApplyObserver
import app.text.DragBlock
import app.text.InputSessions
import app.text.LayoutProxy
import app.text.ProgressCollector
import app.text.SessionCollector
import app.text.TextFieldState
import app.text.TextMetrics
import app.textlayout.TextRanges
import app.transition.FloatVector
import app.transition.SeekAnimation
import app.transition.SeekableState
import app.transition.TransitionModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToLong

/**
 * Suspend blocks of several features in one class; [variant] selects the block,
 * the captured values are kept in the generic slots [first] to [fifth].
 */
class CoroutineBlock private constructor(
    val variant: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Variant 6 keeps the evaluator in the fourth slot and the context in the fifth; `invoke`
     * evaluates under the evaluator's mutex.
     */
    constructor(evaluator: SerialEvaluator, context: EvalContext) :
        this(6, null, null, null, evaluator, context)

    /**
     * Variant 4 stores the adapter in the third slot and the optional request callback in the
     * fourth, so the slot order differs from the parameter order.
     */
    constructor(session: TextInputSession, onRequest: ((Any?) -> Any?)?, adapter: InputAdapter, node: InputNode) :
        this(4, null, session, adapter, onRequest, node)

    /**
     * Generic layout with the caller's variant; the first and second slots stay null.
     */
    constructor(third: Any?, fourth: Any?, fifth: Any?, variant: Int) :
        this(variant, null, null, third, fourth, fifth)

    /**
     * Generic layout with the caller's variant; only the first slot stays null.
     */
    constructor(second: Any?, third: Any?, fourth: Any?, fifth: Any?, variant: Int) :
        this(variant, null, second, third, fourth, fifth)

    /**
     * Fills every slot directly; the variant must match the casts its branch performs.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, variant: Int) :
        this(variant, first, second, third, fourth, fifth)

    /**
     * Variant 9 puts the left expression in the third slot, the right in the fifth, and the
     * predicate that turns the comparison result into a Boolean in the fourth.
     */
    constructor(left: Expr, right: Expr, predicate: (Any?) -> Any?) :
        this(9, null, null, left, predicate, right)

    /**
     * Variant 8 keeps the pointer scope in the second slot and the two callbacks and press handler
     * in the third to fifth slots.
     */
    constructor(pointerScope: PointerScope, onGesture: Function3<Any?, Any?, Any?, Any?>, onEvent: (Any?) -> Any?, pressHandler: PressHandler) :
        this(8, null, pointerScope, onGesture, onEvent, pressHandler)

    /**
     * The receiver is read as a Flow for variant 3, a CoroutineScope for 4, 8 and the fallback, a
     * DragScope for 7 and an EvalContext for 9; the other variants ignore it. Any variant outside
     * 0 to 12 runs the scheduler branch.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        when (variant) {
            0 -> {
                val callback = third as LoadCallback
                try {
                    // Runs the load in the context from the second slot. Cancellation is reported
                    // as-is and rethrown so the caller's cancellation still propagates, while any
                    // other failure is wrapped, reported and swallowed, so this branch then
                    // returns Unit.
                    val loaded = withContext(
                        second as CoroutineContext,
                        SuspendBlock(fourth as (Any?) -> Any?, fifth as LoadRequest, 3),
                    ) as LoadedResult
                    callback.onSuccess(loaded)
                } catch (e: CancellationException) {
                    callback.onFailure(e)
                    throw e
                } catch (e: Throwable) {
                    callback.onFailure(LoadException("Composition failed to load", e))
                }
                return Unit
            }
            1 -> {
                val state = first as TextFieldState
                try {
                    // Collects every change of the mutable value into the session collector; the
                    // finally block ends the session for this state on normal completion, failure
                    // or cancellation alike.
                    RuntimeUtils.changes(ValueBlock(second as MutableValue<*>, 2))
                        .collect(SessionCollector(state, third as InputService, fourth as EditProcessor, fifth as InputOptions, 0))
                } finally {
                    InputSessions.end(state)
                }
                return Unit
            }
            2 -> {
                val requester = first as ViewRequester
                val value = second as FieldValue
                val delegate = (third as TextFieldState).textDelegate
                val layout = (fourth as LayoutProxy).result
                // The cursor position is the larger end of the selection, mapped into
                // transformed-text offsets.
                val offset = (fifth as OffsetMapper).toTransformed(TextRanges.max(value.selection))
                // A cursor at the very end uses the preceding character's rect, e.g. text "abc"
                // with offset 3 gives `cursorRect(2)`; the last case is reached only when the
                // offset is 0 and not below the text length, that is, for empty text.
                val rect = if (offset < layout.input.text.raw.length) {
                    layout.cursorRect(offset)
                } else if (offset != 0) {
                    layout.cursorRect(offset - 1)
                } else {
                    // Empty text: a rect one pixel wide and as tall as a line of default text
                    val size = TextMetrics.defaultSize(delegate.style, delegate.density, delegate.fontResolver)
                    // The height is taken from the low 32 bits of the packed size value.
                    Bounds(0f, 0f, 1f, (size and 0xffffffffL).toInt().toFloat())
                }
                requester.bringIntoView(rect)
                return Unit
            }
            3 -> {
                val progress = third as MutableFloat
                val inPredictiveBack = fifth as MutableValue<Boolean>
                val navigator = second as ScreenNavigator
                val backStack = fourth as MutableValue<List<NavigationEntry>>
                val events = receiver as Flow<*>
                // Progress restarts at zero for each gesture. The back stack must hold at least
                // two entries: an empty stack fails on `!!` and a single entry fails on index
                // `size - 2`.
                progress.set(0f)
                val current = backStack.value.lastOrNull()!!
                // Both the top entry and the one beneath it are prepared, so both can take part in
                // the transition.
                navigator.prepareForTransition(current)
                navigator.prepareForTransition(backStack.value[backStack.value.size - 2])
                try {
                    events.collect(ProgressCollector(1, inPredictiveBack, progress))
                    inPredictiveBack.value = false
                    // The entry is popped only when the event flow completes normally. On
                    // cancellation only the flag is cleared, the exception is not rethrown, and
                    // the back stack stays unchanged.
                    navigator.popBackStack(current, false)
                } catch (e: CancellationException) {
                    inPredictiveBack.value = false
                }
                return Unit
            }
            4 -> {
                val adapter = third as InputAdapter
                val session = second as TextInputSession
                val scope = receiver as CoroutineScope
                val bridge = InputMethodBridge(session.view)
                val request = InputRequest(session.view, NodeAdapter(fifth as InputNode), bridge)
                // When the feature flag is on, a helper coroutine runs in the receiver scope
                // alongside the input-method session.
                if (InputFeatures.enabled) {
                    scope.launch(block = LaunchBlock(adapter, bridge, 9))
                }
                (fourth as ((Any?) -> Any?)?)?.invoke(request)
                // `currentRequest` is non-null only while `startInputMethod` is suspended; the
                // finally block clears it even on failure or cancellation.
                adapter.currentRequest = request
                try {
                    session.startInputMethod(request)
                } finally {
                    adapter.currentRequest = null
                }
            }
            5 -> {
                val targetVector = SeekableState.targetValue
                val transition = fifth as TransitionModel
                var velocity = SeekableState.defaultVelocity
                val targetState = fourth
                val seekState = third as SeekableState
                val current = seekState.targetHolder.value
                // A new target restarts the seek: the fraction is reset to 0, the transition is
                // retargeted at play time 0, and the old target becomes the current state.
                if (targetState != current) {
                    SeekableState.reset(seekState)
                    seekState.setFraction(0f)
                    transition.updateTarget(targetState)
                    transition.setPlayTimeNanos(0L)
                    seekState.updateCurrent(current)
                    seekState.targetHolder.value = targetState
                }
                // The pending target is read under the state's mutex; if it differs, this call
                // waits one frame and then settles the state.
                val pending = seekState.mutex.withLock { seekState.pendingTarget }
                if (targetState != pending) {
                    // `Long.MIN_VALUE` marks that no frame has been seen yet, so the first frame
                    // is awaited through the context's frame clock.
                    if (seekState.lastFrameNanos == Long.MIN_VALUE) {
                        RuntimeUtils.frameClock(coroutineContext).awaitFrame(seekState.frameCallback)
                    } else {
                        seekState.awaitNextFrame()
                    }
                    SeekableState.settle(seekState)
                }
                // If settling already reached the target, no animation is needed.
                if (seekState.currentHolder.value == targetState) {
                    return Unit
                }
                val fraction = seekState.fraction
                if (fraction.get() < 1f) {
                    var animation = seekState.seekingAnimation
                    // A running animation without a spec is kept as it is; a new one is built only
                    // when there is none or the current one has a spec.
                    if (animation == null || animation.spec != null) {
                        // Carry the running velocity over into the new seeking animation
                        val spec = if (animation != null) animation.spec else null
                        if (spec != null) {
                            // With a spec, the new animation starts at the spec's velocity at the
                            // current play time, falling back to the stored or default velocity.
                            velocity = spec.velocityAt(
                                animation!!.playTimeNanos,
                                animation.startVector,
                                targetVector,
                                animation.velocity ?: velocity,
                            ) as FloatVector
                        } else if (animation != null && animation.playTimeNanos != 0L) {
                            // Without a spec, the velocity is one full run per duration, e.g.
                            // 500,000,000 ns gives 0.5 s and a velocity of 2 per second; a
                            // `Long.MIN_VALUE` duration falls back to the total, and a
                            // non-positive time keeps the default.
                            val durationNanos = animation.durationNanos
                            val seconds = (if (durationNanos == Long.MIN_VALUE) seekState.totalDurationNanos else durationNanos) / 1e9f
                            if (!(seconds <= 0f)) {
                                velocity = FloatVector(1f / seconds)
                            }
                        }
                        if (animation == null) {
                            animation = SeekAnimation()
                        }
                        val startVector = animation.startVector
                        animation.spec = null
                        animation.complete = false
                        animation.startFraction = fraction.get()
                        startVector.set(0, fraction.get())
                        animation.durationNanos = seekState.totalDurationNanos
                        val totalDuration = animation.durationNanos
                        animation.playTimeNanos = 0L
                        animation.velocity = velocity
                        // The remaining time scales with the unplayed fraction, e.g. fraction 0.25
                        // with a total of 400,000,000 ns leaves 300,000,000 ns.
                        animation.remainingNanos = ((1.0 - fraction.get()) * totalDuration).roundToLong()
                        seekState.seekingAnimation = animation
                    }
                }
                // After animating, the target is recorded as current and the fraction returns to
                // 0, so the next seek starts from a clean state.
                SeekableState.animate(seekState)
                seekState.updateCurrent(targetState)
                SeekableState.finish(seekState)
                seekState.setFraction(0f)
                return Unit
            }
            6 -> {
                val evaluator = fourth as SerialEvaluator
                // The mutex serializes evaluations, so concurrent callers on the same evaluator
                // run one at a time.
                return evaluator.mutex.withLock {
                    SerialEvaluator.evaluate(evaluator, fifth as EvalContext) as Value?
                }
            }
            7 -> {
                val config = fourth as GestureConfig
                val node = third as ScrollNode
                val tracker = second as DragTracker
                val scope = receiver as DragScope
                // The start position is resolved before tracking begins, because the drag and
                // effect blocks read `tracker.current`.
                tracker.current = ScrollNode.resolveStart(node, config)
                tracker.track(DragBlock(node, tracker, fifth as Job, scope), EffectBlock(node, tracker, config, 1))
                return Unit
            }
            8 -> {
                val scope = receiver as CoroutineScope
                // Detection suspends on the pointer scope; the gesture block gets the receiver
                // scope so its callbacks can launch work there.
                GestureDetector.detect(
                    second as PointerScope,
                    GestureBlock(scope, third as Function3<Any?, Any?, Any?, Any?>, fourth as (Any?) -> Any?, fifth as PressHandler),
                )
                return Unit
            }
            9 -> {
                val context = receiver as EvalContext
                // Both sides are evaluated, left first, before any NaN check, so the side effects
                // of both always run.
                val left = (third as Expr).evaluate(context)
                val right = (fifth as Expr).evaluate(context)
                // NaN operands never compare as true
                val leftNumber = left?.unwrap(context) as? Number
                if (leftNumber != null && leftNumber.toDouble().isNaN()) {
                    return BooleanValue(false)
                }
                val rightNumber = right?.unwrap(context) as? Number
                if (rightNumber != null && rightNumber.toDouble().isNaN()) {
                    return BooleanValue(false)
                }
                val compared = context.compare(left, right)
                // The predicate maps the comparison result to a value that must be a Boolean;
                // anything else fails the cast.
                return BooleanValue((fourth as (Any?) -> Any?)(compared) as Boolean)
            }
            10 -> {
                val function = first as FunctionDescriptor
                // The third slot is passed as the call's receiver value, and the named-argument
                // map and positional list are bundled into the call block.
                return function.callWith(
                    second as EvalContext,
                    third as Value,
                    CallBlock(function, fourth as Map<*, *>, fifth as List<*>),
                )
            }
            11 -> {
                val context = fourth as EvalContext
                try {
                    val job = second as Job
                    // A Deferred job yields its result, while a plain Job is only joined and
                    // yields Undefined; either result is passed to the callable from the third
                    // slot.
                    val resolved: Value? = if (job is Deferred<*>) {
                        job.await() as Value?
                    } else {
                        ScriptRuntime.join(job)
                        Undefined.INSTANCE
                    }
                    val callable = ScriptRuntime.toCallable(third as Value, context) as CallableValue
                    return callable.call(SingleArgs(resolved), context) as Value?
                } catch (e: CancellationException) {
                    // Cancellation bypasses the failure handler.
                    throw e
                } catch (e: Throwable) {
                    // The second argument, when given, handles the failure
                    val args = fifth as List<*>
                    // Failures from the await or from the callable itself go to the second
                    // argument. If the argument list has one entry or fewer, or that entry is
                    // Undefined, the original exception is rethrown.
                    if (1 >= args.size) {
                        throw e
                    }
                    val handler = args[1]
                    if (handler == Undefined.INSTANCE) {
                        throw e
                    }
                    val callable = ScriptRuntime.toCallable(handler as Value, context) as CallableValue
                    return callable.call(SingleArgs(ScriptErrors.wrap(e)), context) as Value?
                }
            }
            12 -> {
                (first as CallableValue).call(listOf(second as FunctionDescriptor, third as FunctionDescriptor), fourth as EvalContext)
                return (fifth as CompletableDeferred<*>).await()
            }
            else -> {
                val scheduler = third as RecomposeScheduler
                val callingJob = (receiver as CoroutineScope).coroutineContext.job
                // Under the scheduler lock, a stored close cause is rethrown, and phases ordered
                // at or below `ShuttingDown` or an existing runner are rejected before the calling
                // job is claimed as runner.
                synchronized(scheduler.lock) {
                    val cause = scheduler.closeCause
                    if (cause != null) {
                        throw cause
                    }
                    if (scheduler.state.value <= SchedulerPhase.ShuttingDown) {
                        throw IllegalStateException("Recomposer shut down")
                    }
                    if (scheduler.runnerJob != null) {
                        throw IllegalStateException("Recomposer already running")
                    }
                    scheduler.runnerJob = callingJob
                    scheduler.deriveState()
                }
                val observer = ApplyObserver(scheduler, 14)
                // The global snapshot is advanced before the observer is added; the observer list
                // is then reassigned to a new collection under the kernel lock.
                SnapshotKernel.advanceGlobal(SnapshotKernel.emptyAction)
                synchronized(SnapshotKernel.lock) {
                    SnapshotKernel.applyObservers = SnapshotKernel.applyObservers + observer
                }
                val handle = RegistrationHandle(observer, 5)
                val info = scheduler.info
                // Append this runner's info to the ordered set of running schedulers
                while (true) {
                    val current = RecomposeScheduler.runningSchedulers.value as OrderedSet
                    var next = current
                    val map = current.map
                    if (!map.containsKey(info)) {
                        if (current.isEmpty()) {
                            // An empty set makes `info` both its first and last element, with end
                            // markers on both links.
                            next = OrderedSet(info, info, map.put(info, Links(EndOfChain.INSTANCE, EndOfChain.INSTANCE)))
                        } else {
                            val last = current.last
                            val lastLinks = map[last]!! as Links
                            // For a non-empty set, the old last element's next link points to
                            // `info`, and `info`'s previous link points back to it.
                            next = OrderedSet(
                                current.first,
                                info,
                                map.put(last, Links(lastLinks.previous, info)).put(info, Links(last, EndOfChain.INSTANCE)),
                            )
                        }
                    }
                    // If `info` is already present, `next` is the same object and the loop exits
                    // without writing; a failed compare-and-set means another thread changed the
                    // set, so the loop retries on fresh data.
                    if (current === next || RecomposeScheduler.runningSchedulers.compareAndSet(current, next)) {
                        break
                    }
                }
                try {
                    // The compositions are copied under the lock but invalidated outside it.
                    val compositions = synchronized(scheduler.lock) { scheduler.knownCompositions() }
                    for (i in 0 until compositions.size) {
                        (compositions[i] as KnownComposition).invalidateAll()
                    }
                    // The runner body runs in a child scope, so this call returns only after every
                    // coroutine it launches has finished.
                    coroutineScope(SuspendBlock(fourth as RunnerBody, fifth as FrameClock, 29))
                } finally {
                    handle.dispose()
                    synchronized(scheduler.lock) {
                        // The identity check clears `runnerJob` only if it is still this caller's
                        // job.
                        if (scheduler.runnerJob === callingJob) {
                            scheduler.runnerJob = null
                        }
                        scheduler.deriveState()
                    }
                    // Cleanup ends by unregistering the scheduler's info, whether the body
                    // finished normally, failed or was cancelled.
                    RunnerInfo.unregister(scheduler.info)
                }
                return Unit
            }
        }
    }
}
