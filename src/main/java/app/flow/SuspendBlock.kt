/*
 * Runs many coroutine bodies from one suspend-lambda class, chosen by kind: kinds 0 to 15 have
 * their own branches and every other kind takes the final branch, which create builds as kind 16.
 * Each body covers one task: progress collection, replacing a running task, seeking, drag and
 * scroll handling, scroll capture, animation, the frame loop, text classifiers, steps of the
 * script interpreter, forwarding channel results and sharing a flow into a state flow. A call to
 * invoke first makes a fresh instance through create, which binds the argument into carried or
 * held, and then runs invokeSuspend on that copy. Inside a body, held and carried also keep locals
 * alive across a suspension, and label records the step to resume at. Every resume passes its
 * result through ResultKt.throwOnFailure before the body goes on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "NOTHING_TO_OVERRIDE", "ACCIDENTAL_OVERRIDE")

package app.flow

import actions.AnimateProgress
import actions.ClassifierLoader
import android.graphics.Rect
import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassifier
import animation.animatable.AnimatableValue
import animation.AnimationSpec
import animation.Animations
import animation.FrameTicker
import animation.MutatorLocks
import animation.ScaleCheck
import animation.ScaleReader
import animation.SeekRunner
import animation.SeekToTarget
import animation.Transition
import blocks.DeferredBlock
import blocks.ScopedBlock
import capture.ScrollCaptureDelegate
import channels.ChannelResult
import channels.ClosedResult
import channels.FailedResult
import channels.MessageChannel
import channels.Overflow
import coroutines.SuspendLambdaBase
import drag.DragHandler
import drag.DragState
import filters.FilteredFlow
import flows.FlowOps
import flows.HasSubscribers
import flows.MutableValueFlow
import flows.ReceiveFlow
import flows.ShareCommand
import flows.StartPolicies
import flows.StartPolicy
import flows.TransformedFlow
import flows.ValueCollector
import flows.ValueFlow
import frames.FrameStep
import geometry.IntBounds
import graphics.RectConversions
import app.flow3.Expr
import app.builtins.Undefined
import app.builtins.FunctionDescriptor
import interp.ScriptJobs
import app.flow3.EvalContext
import interp.Values
import app.flow3.EvalScope
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import coroutines.Job
import jobs.Jobs
import coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref
import lambdas.CommandHandler
import lambdas.DistinctCheck
import lambdas.MarkCollected
import latest.RunningTask
import lists.NoArguments
import locks.Lock
import locks.SimpleLock
import pointer.PointerScope
import priority.ScrollPriority
import results.ResultKt
import runtime.SnapshotFlows
import runtime.SnapshotMutableState
import app.builtins.BooleanValue
import script.JsTypeError
import app.builtins.Value
import script.StartCommandBlock
import scrolling.ScrollNode
import scrolling.ScrollRequest
import scrolling.ScrollTarget
import sharing.LatestTransformFlow
import sharing.NoOpCollector
import sharing.Sentinels
import targets.SeekTarget
import text.ClassifierHolder

/**
 * Several coroutine bodies in one class: [kind] picks the body that runs and [label] is the point
 * at which a suspended body resumes.
 */
@Suppress("UNCHECKED_CAST")
class SuspendBlock : SuspendLambdaBase, (Any?, Any?) -> Any? {
    /**
     * Resume point of the running body. It is 0 before the first run, and each body sets it just
     * before a suspending call so that the next invokeSuspend goes to the step after that call. A
     * value the body does not expect throws IllegalStateException.
     */
    @JvmField var label: Int = 0
    /**
     * Fixed when the instance is built. It picks the branch in create, invoke and invokeSuspend,
     * and any value above 15 falls into the last branch of each.
     */
    @JvmField val kind: Int
    /**
     * Captured input of the body, along with boundSecond. Neither is ever reassigned, so the
     * copies that create makes share these values with the template.
     */
    @JvmField val boundFirst: Any?
    @JvmField val boundSecond: Any?
    @JvmField var held: Any? = null
    /**
     * Mutable slot, like held. Depending on kind, it receives the argument bound by create (a
     * scope, a command, a start policy or an EvalContext) or a local that must outlive a
     * suspension, such as the lock in kind 7 or the RunningTask in kind 1.
     */
    @JvmField var carried: Any? = null

    /**
     * Arity 2 goes to the base class, because invoke takes the bound argument and a continuation.
     * The held and carried slots start as null.
     */
    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        boundFirst = first
        boundSecond = second
    }

    /**
     * Builds a new instance for each call so the template's slots are never changed by a run. The
     * casts check the captured types for each kind. Kinds 0, 4, 5, 7, 12 and 16 ignore value. The
     * other kinds store it in carried or held, whichever slot their body reads it from.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        when (kind) {
            // Kind 0 passes held, boundFirst and boundSecond unchanged through the constructor
            // that takes a held value.
            0 -> return SuspendBlock(held as ProgressOptions, boundFirst as (Any?, Any?) -> Any?, boundSecond as ProgressHolder, completion, 0)
            1 -> {
                // Goes through the kind-1 constructor, whose parameter order is factory,
                // reference, block. The bound value is the CoroutineScope that the body reads from
                // carried.
                val copy = SuspendBlock(held as (Any?) -> Any?, boundSecond as AtomicReference<Any?>, boundFirst as (Any?, Any?) -> Any?, completion)
                copy.carried = value
                return copy
            }
            2 -> {
                // The bound value in carried is the scope that kind 2 passes to AnimateProgress.
                val copy = SuspendBlock(held as SeekRunner, boundFirst as SeekTarget, boundSecond as Transition, completion, 2)
                copy.carried = value
                return copy
            }
            3 -> {
                // The bound value in carried is the PointerScope that the ScopedBlock of kind 3
                // runs in.
                val copy = SuspendBlock(held as (Any?) -> Any?, boundFirst as DragHandler, boundSecond as DragState, completion, 3)
                copy.carried = value
                return copy
            }
            // Kind 4 copies both carried (the delegate) and held (the session) through the
            // six-argument constructor.
            4 -> return SuspendBlock(carried as ScrollCaptureDelegate, held as ScrollCaptureSession, boundFirst as Rect, boundSecond as Consumer<Any?>, completion, 4)
            // Kind 5 keeps the target value in carried and the animatable in held, alongside the
            // spec and listener states.
            5 -> return SuspendBlock(carried, held as AnimatableValue, boundFirst as SnapshotMutableState, boundSecond as SnapshotMutableState, completion, 5)
            6 -> {
                // For kind 6 the bound value becomes held and is read as the CoroutineScope that
                // each FrameStep receives.
                val copy = SuspendBlock(boundFirst as SnapshotMutableState, boundSecond as FrameTicker, completion, 6)
                copy.held = value
                return copy
            }
            // Kind 7 starts with held and carried empty. Its body uses them only to keep the
            // holder and the lock across suspensions.
            7 -> return SuspendBlock(boundFirst as ClassifierHolder, boundSecond as (Any?, Any?) -> Any?, completion)
            8 -> {
                // The bound value in carried is the scope whose Job is passed into the scroll
                // block.
                val copy = SuspendBlock(held as ScrollNode, boundFirst as ScrollRequest, boundSecond as ScrollTarget, completion, 8)
                copy.carried = value
                return copy
            }
            9 -> {
                // Kinds 9 and 13 receive the EvalContext as the bound value, in held.
                val copy = SuspendBlock(boundFirst as Expr, boundSecond as Expr, completion, 9)
                copy.held = value
                return copy
            }
            10 -> {
                // Kind 10 keeps the name to declare in held and receives the EvalContext in
                // carried.
                val copy = SuspendBlock(held as String, boundFirst as Value, boundSecond as Expr, completion, 10)
                copy.carried = value
                return copy
            }
            11 -> {
                // Kind 11 keeps the receiver value in held and receives the EvalContext in
                // carried.
                val copy = SuspendBlock(boundFirst as (Any?, Any?) -> Any?, held as Value, boundSecond as FunctionDescriptor, completion)
                copy.carried = value
                return copy
            }
            // Kind 12 keeps the Job to join in held, the FunctionDescriptor whose release runs
            // afterwards in boundFirst, and the EvalContext in boundSecond.
            12 -> return SuspendBlock(held as Job, boundFirst as FunctionDescriptor, boundSecond as EvalContext, completion, 12)
            13 -> {
                val copy = SuspendBlock(boundFirst as Expr, boundSecond as Expr, completion, 13)
                copy.held = value
                return copy
            }
            14 -> {
                // The bound value is the ChannelResult being handled, and boundFirst is the Ref
                // shared across calls that holds the latest value.
                val copy = SuspendBlock(boundFirst as Ref.ObjectRef<Any?>, boundSecond as ValueCollector, completion, 14)
                copy.held = value
                return copy
            }
            15 -> {
                // The bound value is the ShareCommand, and boundSecond is the initial value used
                // when a reset is requested.
                val copy = SuspendBlock(held as ValueFlow, boundFirst as MutableValueFlow, boundSecond as Any?, completion, 15)
                copy.carried = value
                return copy
            }
            else -> return SuspendBlock(carried as StartPolicy, held as ValueFlow, boundFirst as MutableValueFlow, boundSecond as Any?, completion, 16)
        }
    }

    /**
     * p2 is the caller's continuation. It becomes the completion of the new copy, so the result of
     * invokeSuspend goes straight back to the caller unless the call suspended.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            3, 6 -> {
                // These bodies never complete normally.
                (create(p1, p2 as Continuation<Any?>) as SuspendBlock).invokeSuspend(Unit)
                // The outcome of invokeSuspend is dropped here, and the caller is told the call
                // suspended: kind 3 can only end by throwing and kind 6 loops until it suspends.
                return COROUTINE_SUSPENDED
            }
            14 -> {
                // The incoming ChannelResult is rebuilt around its holder before binding, so the
                // kind-14 body reads the same holder from held.
                val holder = (p1 as ChannelResult).holder
                return (create(ChannelResult(holder), p2 as Continuation<Any?>) as SuspendBlock).invokeSuspend(Unit)
            }
            else -> return (create(p1, p2 as Continuation<Any?>) as SuspendBlock).invokeSuspend(Unit)
        }
    }

    /**
     * done starts as Unit and is what a body returns when it finishes without a value of its own.
     * It is set to COROUTINE_SUSPENDED only in the paths where the last call suspended.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        var done: Any? = Unit
        when (kind) {
            // Kind 0 wraps the holder's channel as a flow that flips a flag once it is collected
            // and hands that flow to the block. After the block finishes, whether at once or on
            // resume at label 1, the body insists that the flow was collected.
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val step = label
                val collected: Ref.BooleanRef
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume the flag comes back from carried, where it was kept before the
                    // block was called.
                    collected = carried as Ref.BooleanRef
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    // When the options are not active the block is never run and no flow is built.
                    if (!(held as ProgressOptions).active) {
                        return done
                    }
                    collected = Ref.BooleanRef()
                    val block = boundFirst as (Any?, Any?) -> Any?
                    val channel = (boundSecond as ProgressHolder).channel as MessageChannel
                    val received = ReceiveFlow(channel, true)
                    val marker = MarkCollected(collected, null)
                    val tracked = TransformedFlow(received, marker)
                    // Kept in carried before the call so the check after a resume reads the same
                    // flag that the marker sets.
                    carried = collected
                    label = 1
                    if (block(tracked, this) === suspended) {
                        return suspended
                    }
                }
                // A block that returns without ever collecting the tracked flow leaves the flag
                // false and gets this exception.
                if (!collected.element) {
                    throw IllegalStateException("You must collect the progress flow")
                }
                return done
            }
            // Kind 1 keeps at most one task registered in the AtomicReference. A new run cancels
            // the previous task and waits for it, then calls the block with its own task's value.
            // It removes itself from the reference however the block ends, but only if it is still
            // the registered task.
            1 -> {
                val reference = boundSecond as AtomicReference<Any?>
                val suspended = COROUTINE_SUSPENDED
                val step = label
                val task: RunningTask
                val outcome: Any?
                if (step != 0 && step != 1) {
                    if (step != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    task = carried as RunningTask
                    try {
                        ResultKt.throwOnFailure(result)
                    } catch (error: Throwable) {
                        // Clears the reference only while it still holds this task. If
                        // compareAndSet fails because another task has taken its place, the loop
                        // stops and leaves the newer task registered; it retries only while the
                        // reference still points at this task.
                        while (!reference.compareAndSet(task, null) && reference.get() === task) {
                        }
                        throw error
                    }
                    outcome = result
                } else {
                    if (step == 1) {
                        task = carried as RunningTask
                        ResultKt.throwOnFailure(result)
                    } else {
                        ResultKt.throwOnFailure(result)
                        val scope = carried as CoroutineScope
                        // The task pairs the Job of the caller's context with the result of
                        // applying the factory to the scope.
                        task = RunningTask(Jobs.jobOf(scope.context), (held as (Any?) -> Any?)(scope))
                        // A run that is still active is cancelled before this one starts.
                        val previous = reference.getAndSet(task) as RunningTask?
                        if (previous != null) {
                            // The previous job must be cancelled and finished before this block
                            // runs. Label 1 resumes at the try below with the task taken back from
                            // carried.
                            val previousJob = previous.job
                            carried = task
                            label = 1
                            if (Jobs.cancelAndAwait(previousJob, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    try {
                        val block = boundFirst as (Any?, Any?) -> Any?
                        val value = task.value
                        // The task is kept across the block's suspension so that both the clearing
                        // on failure and the clearing on success refer to it.
                        carried = task
                        label = 2
                        outcome = block(value, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    } catch (error: Throwable) {
                        while (!reference.compareAndSet(task, null) && reference.get() === task) {
                        }
                        throw error
                    }
                }
                // Same conditional clearing as in the failure paths, for a block that returned
                // normally or after a resume.
                while (!reference.compareAndSet(task, null) && reference.get() === task) {
                }
                return outcome
            }
            // Kind 2 moves the seek runner toward target. If the runner's target state differs, it
            // runs SeekToTarget under the runner's mutex. If the target already matches, it
            // animates from the current fraction with a tween sized from the transition's total
            // duration.
            2 -> {
                val target = boundFirst as SeekTarget
                val runner = held as SeekRunner
                val suspended = COROUTINE_SUSPENDED
                val step = label
                if (step != 0) {
                    if (step != 1 && step != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Both labels lead to the end with Unit, because neither suspending call
                    // produces a value the body needs.
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val scope = carried as CoroutineScope
                    // The target state and the fraction are read once, before either branch runs.
                    val targetState = runner.targetState
                    val fraction = runner.fraction
                    if (targetState.value != target) {
                        label = 1
                        val transition = runner.transition
                        // With no transition the body ends at once with Unit. It also ends at once
                        // when mutate finishes without suspending; otherwise control falls to done
                        // = suspended below.
                        if (transition == null || MutatorLocks.mutate(runner.mutex, SeekToTarget(transition, runner, target, null), this) !== suspended) {
                            return done
                        }
                    } else {
                        // The total duration is cut from nanoseconds to whole milliseconds, and the tween
                        // lasts the current fraction of it. For example, 300,000,000 ns gives 300
                        // ms, and a fraction of 0.5 gives a 150 ms tween.
                        val millis = ((boundSecond as Transition).totalDurationNanos.value as Number).toLong() / 1000000
                        val start = fraction.floatValue
                        // A fraction of 0 gives a zero-length tween. The fraction is read twice
                        // here, once as the start value and once for the length.
                        val spec = Animations.tweenWithDefaults((fraction.floatValue * millis).toInt(), 6, null)
                        val progress = AnimateProgress(scope, runner, target, 4)
                        label = 2
                        if (Animations.animate(start, 0.0f, 0.0f, spec, progress, this) !== suspended) {
                            return done
                        }
                    }
                    // Reached only when the mutate or animate call suspended, so that result is
                    // handed back to the caller.
                    done = suspended
                }
                return done
            }
            // Kind 3 runs a ScopedBlock over the pointer scope, the consumer function and the drag
            // handler and state through Jobs.runScoped, and does not return a value.
            3 -> {
                val suspended = COROUTINE_SUSPENDED
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val pointerScope = carried as PointerScope
                    val block = ScopedBlock(pointerScope, held as (Any?) -> Any?, boundFirst as DragHandler, boundSecond as DragState, null)
                    label = 1
                    if (Jobs.runScoped(block, this) === suspended) {
                        return suspended
                    }
                }
                // Whether runScoped returns directly or the body resumes at label 1, the body ends
                // by throwing NoWhenBranchMatchedException.
                throw NoWhenBranchMatchedException()
            }
            // Kind 4 asks the delegate to capture the given area of the session and hands the
            // captured bounds to the consumer as an Android Rect.
            4 -> {
                val suspended = COROUTINE_SUSPENDED
                val step = label
                val outcome: Any?
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultKt.throwOnFailure(result)
                    val delegate = carried as ScrollCaptureDelegate
                    val session = held as ScrollCaptureSession
                    val rect = boundFirst as Rect
                    // Copies the four edges unchanged; for example, Rect(0, 10, 100, 50) becomes
                    // IntBounds(0, 10, 100, 50).
                    val bounds = IntBounds(rect.left, rect.top, rect.right, rect.bottom)
                    label = 1
                    outcome = ScrollCaptureDelegate.captureArea(delegate, session, bounds, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // The outcome comes from the direct call or from the resume value at label 1.
                val captured = outcome as IntBounds
                (boundSecond as Consumer<Any?>).accept(RectConversions.toAndroidRect(captured))
                return done
            }
            // Kind 5 animates the animatable to the target value in carried, using the spec held
            // in the first state. It then passes the current value to the listener in the second
            // state, if one is set.
            5 -> {
                val targetValue = carried
                val animatable = held as AnimatableValue
                val suspended = COROUTINE_SUSPENDED
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    // If the target is already the animatable's target, the animation is skipped
                    // and the listener is not called.
                    if (targetValue == animatable.targetValueState.value) {
                        return done
                    }
                    val specState = boundFirst as SnapshotMutableState
                    // The spec is read when the animation starts, so a later change to the state
                    // does not affect a run in progress.
                    val spec = specState.value as AnimationSpec
                    label = 1
                    if (AnimatableValue.animateTo(animatable, targetValue, spec, this) === suspended) {
                        return suspended
                    }
                }
                val listenerState = boundSecond as SnapshotMutableState
                // The listener is read after the animation ends, so the value current at that
                // moment is used, and a null listener is skipped.
                val listener = listenerState.value as ((Any?) -> Any?)?
                listener?.invoke(animatable.currentValue())
                return done
            }
            // Kind 6 is an endless frame loop. A FloatRef scale starts at 1.0 and is shared with
            // each FrameStep. Whenever scale is 0 after a frame, the loop waits on a snapshot flow
            // of the scale before requesting the next frame.
            6 -> {
                val suspended = COROUTINE_SUSPENDED
                val step = label
                var scope: CoroutineScope
                val scale: Ref.FloatRef
                if (step != 0) {
                    if (step != 1) {
                        if (step != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        // Label 2 is a resume after the wait on the scale flow; scope and scale
                        // come back from their slots and the loop continues.
                        scale = carried as Ref.FloatRef
                        scope = held as CoroutineScope
                        ResultKt.throwOnFailure(result)
                    } else {
                        scale = carried as Ref.FloatRef
                        scope = held as CoroutineScope
                        ResultKt.throwOnFailure(result)
                        // Label 1 is a resume after a frame, so the same zero check as inside the
                        // loop runs before the loop is re-entered.
                        if (scale.element == 0.0f) {
                            // Wait until the scale is no longer zero.
                            val scaleFlow = SnapshotFlows.snapshotFlow(ScaleReader(scope, 0))
                            val check = ScaleCheck(2, null)
                            held = scope
                            carried = scale
                            label = 2
                            if (FlowOps.firstMatching(scaleFlow, check, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    scope = held as CoroutineScope
                    scale = Ref.FloatRef()
                    // The initial 1.0 means the first frame is requested without waiting.
                    scale.element = 1.0f
                }
                while (true) {
                    val stateHolder = boundFirst as SnapshotMutableState
                    val ticker = boundSecond as FrameTicker
                    val frame = FrameStep(stateHolder, ticker, scale, scope, 2)
                    // Scope and scale go into held and carried before each suspending call so a
                    // resume at label 1 or 2 can restore them.
                    held = scope
                    scope = held as CoroutineScope
                    carried = scale
                    label = 1
                    if (Animations.awaitFrame(frame, this) === suspended) {
                        // A suspension leaves the loop so COROUTINE_SUSPENDED can be returned; the
                        // next resume re-enters through the label.
                        break
                    }
                    if (scale.element == 0.0f) {
                        val scaleFlow = SnapshotFlows.snapshotFlow(ScaleReader(scope, 0))
                        val check = ScaleCheck(2, null)
                        held = scope
                        carried = scale
                        label = 2
                        if (FlowOps.firstMatching(scaleFlow, check, this) === suspended) {
                            break
                        }
                    }
                }
                // The loop exits only through a break taken on suspension, so this return always
                // reports a suspension.
                return suspended
            }
            // Kind 7 takes the holder's mutex, reuses the cached classifier if it exists and is
            // not destroyed, or loads a new one otherwise. It then releases the mutex and runs the
            // block with the classifier under a 200 ms limit, returning the block's result.
            7 -> {
                val suspended = COROUTINE_SUSPENDED
                val step = label
                val lock: Lock
                val classifier: TextClassifier?
                if (step != 0 && step != 1) {
                    if (step != 2) {
                        if (step != 3) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ResultKt.throwOnFailure(result)
                        // Label 3 is a resume from the final time-limited call, whose result is
                        // the body's result.
                        return result
                    }
                    // Label 2 is a resume from loading: the mutex is still held, so any failure
                    // must unlock it before it propagates.
                    lock = carried as Lock
                    try {
                        ResultKt.throwOnFailure(result)
                        classifier = result as TextClassifier?
                    } catch (error: Throwable) {
                        (lock as SimpleLock).unlock(null)
                        throw error
                    }
                } else {
                    val holder: ClassifierHolder
                    if (step == 1) {
                        holder = held as ClassifierHolder
                        lock = carried as Lock
                        ResultKt.throwOnFailure(result)
                    } else {
                        ResultKt.throwOnFailure(result)
                        holder = boundFirst as ClassifierHolder
                        val mutex = holder.mutex
                        lock = mutex
                        // Lock and holder are kept in carried and held before lock() suspends, so
                        // a resume at label 1 can restore both.
                        carried = lock
                        held = holder
                        label = 1
                        if (mutex.lock(this) === suspended) {
                            return suspended
                        }
                    }
                    try {
                        val cached = holder.classifier
                        if (cached != null && !cached.isDestroyed) {
                            classifier = cached
                        } else {
                            // Loads a new classifier, giving up after 300 ms.
                            val loader = ClassifierLoader(holder, null, 1)
                            carried = lock
                            // held is cleared because the holder is not needed after loading.
                            held = null
                            label = 2
                            val loaded = Jobs.withTimeLimit(300L, loader, this)
                            if (loaded === suspended) {
                                return suspended
                            }
                            // The loaded value may be null, and it is passed to the block as it
                            // is.
                            classifier = loaded as TextClassifier?
                        }
                    } catch (error: Throwable) {
                        (lock as SimpleLock).unlock(null)
                        throw error
                    }
                }
                (lock as SimpleLock).unlock(null)
                // The mutex has just been released, so the block runs without holding it; carried
                // and held are cleared as nothing else needs to survive.
                val block = DeferredBlock(classifier, boundSecond as (Any?, Any?) -> Any?, null)
                carried = null
                held = null
                label = 3
                return Jobs.withTimeLimit(200L, block, this)
            }
            // Kind 8 marks the node as scrolling and runs a ScopedBlock through the node's
            // scrollable at default priority. After it, on success, cancellation or any other
            // failure, it resets isScrolling, finishes the node's signal and clears pending.
            8 -> {
                val node = held as ScrollNode
                val signal = node.signal
                val suspended = COROUTINE_SUSPENDED
                val step = label
                // The Job is assigned only on the first run. A resume at label 1 never reads it,
                // because it was already passed into the ScopedBlock.
                lateinit var job: Job
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    // The Job of the caller's context is passed to the scroll block.
                    job = Jobs.jobOf((carried as CoroutineScope).context)
                }
                try {
                    if (step != 0) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        node.isScrolling = true
                        val scrollable = node.scrollable
                        val priority = ScrollPriority.Default
                        val block = ScopedBlock(boundFirst as ScrollRequest, node, boundSecond as ScrollTarget, job, null, 7)
                        label = 1
                        if (scrollable.scroll(priority, block, this) === suspended) {
                            return suspended
                        }
                    }
                    // On success the signal is completed before it is finished.
                    signal.complete()
                } catch (cancelled: CancellationException) {
                    node.isScrolling = false
                    // A cancellation passes its exception to finish. Other failures pass null, as
                    // the success path does.
                    signal.finish(cancelled)
                    node.pending = false
                    throw cancelled
                } catch (error: Throwable) {
                    node.isScrolling = false
                    signal.finish(null)
                    node.pending = false
                    throw error
                }
                node.isScrolling = false
                signal.finish(null)
                node.pending = false
                return done
            }
            // Kind 9 evaluates the first expression, converts the result with the runtime's
            // toNumber, evaluates the second expression for its effects and returns the number
            // from the first step. For example, if the first step yields 5, the result is 5
            // whatever the second expression yields.
            9 -> {
                val suspended = COROUTINE_SUSPENDED
                val step = label
                val number: Any?
                val runtime: EvalContext
                if (step != 0 && step != 1) {
                    if (step != 2) {
                        if (step != 3) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        val kept = held
                        ResultKt.throwOnFailure(result)
                        // Label 3 is a resume after the second evaluation; the number kept in held
                        // is returned, and the resume value is only checked for failure.
                        return Values.toJsNumber(kept as Number)
                    }
                    runtime = held as EvalContext
                    ResultKt.throwOnFailure(result)
                    number = result
                } else {
                    val evaluated: Any?
                    val scopeRuntime: EvalContext
                    if (step == 1) {
                        scopeRuntime = carried as EvalContext
                        runtime = held as EvalContext
                        ResultKt.throwOnFailure(result)
                        evaluated = result
                    } else {
                        ResultKt.throwOnFailure(result)
                        scopeRuntime = held as EvalContext
                        val expression = boundFirst as Expr
                        // The EvalContext is kept in both slots, because the steps after label 1
                        // need it both for toNumber and for the second evaluation.
                        held = scopeRuntime
                        carried = scopeRuntime
                        label = 1
                        evaluated = expression.evaluate(scopeRuntime, this)
                        if (evaluated === suspended) {
                            return suspended
                        }
                        runtime = scopeRuntime
                    }
                    val operand = evaluated as Value
                    held = runtime
                    carried = null
                    label = 2
                    // Label 2 resumes with the converted number as result.
                    number = scopeRuntime.toNumber(operand, this)
                    if (number === suspended) {
                        return suspended
                    }
                }
                val expression = boundSecond as Expr
                val numeric = number as Number
                // The number is kept in held so a resume at label 3 can still return it.
                held = number
                label = 3
                // The value of the second expression is discarded; only a suspension or a failure
                // matters here.
                if (expression.evaluate(runtime, this) === suspended) {
                    return suspended
                }
                return Values.toJsNumber(numeric)
            }
            // Kind 10 declares the name held in held, converted to a script string, with the bound
            // value in the local scope. It then evaluates the body expression and returns its
            // value.
            10 -> {
                val suspended = COROUTINE_SUSPENDED
                val step = label
                val runtime: EvalContext
                if (step != 0) {
                    if (step != 1) {
                        if (step != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ResultKt.throwOnFailure(result)
                        // Label 2 is a resume from evaluating the body, whose value is the result.
                        return result
                    }
                    runtime = carried as EvalContext
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    runtime = carried as EvalContext
                    val name = Values.toJsString(held as String)
                    val value = boundFirst as Value
                    val scope = EvalScope.Local
                    carried = runtime
                    label = 1
                    // Label 1 resumes with the same EvalContext, restored from carried.
                    if (runtime.declare(name, value, scope, this) === suspended) {
                        return suspended
                    }
                }
                val expression = boundSecond as Expr
                carried = null
                label = 2
                // The declaration has finished before the body is evaluated, so the body sees the
                // new name.
                return expression.evaluate(runtime, this)
            }
            // Kind 11 first runs the block with the EvalContext, then calls the function through
            // Values.invokeWithDefaults with the chosen receiver and the function's strict flag,
            // returning that call's result.
            11 -> {
                val suspended = COROUTINE_SUSPENDED
                val step = label
                val runtime: EvalContext
                if (step != 0) {
                    if (step != 1) {
                        if (step != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ResultKt.throwOnFailure(result)
                        // Label 2 is a resume from the function call, whose value becomes the
                        // result.
                        return result
                    }
                    runtime = carried as EvalContext
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    runtime = carried as EvalContext
                    val block = boundFirst as (Any?, Any?) -> Any?
                    carried = runtime
                    label = 1
                    // The block's own result is not used; only its completion, or its suspension
                    // at label 1, matters.
                    if (block(runtime, this) === suspended) {
                        return suspended
                    }
                }
                val value = held as Value
                // A nullish receiver is replaced by the runtime's default one.
                val receiver = if (value is Undefined) runtime.defaultThis() else value
                val function = boundSecond as FunctionDescriptor
                val isStrict = function.isStrict
                val body = DeferredBlock(function, null, 27)
                carried = null
                label = 2
                return Values.invokeWithDefaults(runtime, receiver, isStrict, true, false, body, this, 18)
            }
            // Kind 12 joins the script job and then calls release on the FunctionDescriptor. On
            // success it returns Undefined; on failure it still runs release and then rethrows the
            // failure.
            12 -> {
                val runtime = boundSecond as EvalContext
                val scopes = boundFirst as FunctionDescriptor
                val suspended = COROUTINE_SUSPENDED
                val step = label
                val noArguments = NoArguments.INSTANCE
                if (step != 0 && step != 1) {
                    if (step != 2) {
                        if (step != 3) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        // Label 3 is a resume after a release that followed a failure: the stored
                        // error is rethrown once release has finished. If release itself failed,
                        // throwOnFailure throws that failure instead.
                        val failure = carried as Throwable
                        ResultKt.throwOnFailure(result)
                        throw failure
                    }
                    // Label 2 is a resume after a release that followed success, and the stored
                    // Undefined is returned.
                    val kept = carried as Undefined
                    ResultKt.throwOnFailure(result)
                    return kept
                }
                if (step == 0) {
                    ResultKt.throwOnFailure(result)
                }
                val value: Undefined
                try {
                    if (step == 1) {
                        // Label 1 is a resume from the join; a join failure is thrown here and
                        // caught below.
                        ResultKt.throwOnFailure(result)
                    } else {
                        val job = held as Job
                        label = 1
                        if (ScriptJobs.join(job, this) === suspended) {
                            return suspended
                        }
                    }
                    value = Undefined.INSTANCE
                } catch (error: Throwable) {
                    // The scope is released before the failure is passed on.
                    carried = error
                    label = 3
                    // When release ends without suspending, the error is thrown at once; otherwise
                    // it is kept in carried and thrown on resume at label 3.
                    if (scopes.release(noArguments, runtime, this) !== suspended) {
                        throw error
                    }
                    return suspended
                }
                carried = value
                label = 2
                if (scopes.release(noArguments, runtime, this) === suspended) {
                    return suspended
                }
                return value
            }
            // Kind 13 evaluates the first expression, requires it to be a FunctionDescriptor,
            // evaluates the second expression and returns the function's hasInstance answer for
            // that value as a BooleanValue.
            13 -> {
                val suspended = COROUTINE_SUSPENDED
                val step = label
                val outcome: Any?
                if (step != 0 && step != 1 && step != 2) {
                    if (step != 3) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(result)
                    // Label 3 is a resume from hasInstance, whose result is the boolean to wrap.
                    outcome = result
                } else {
                    val function: FunctionDescriptor
                    val runtime: EvalContext
                    val operand: Any?
                    if (step == 2) {
                        // Label 2 is a resume after the second evaluation, with the function and
                        // EvalContext restored from carried and held.
                        function = carried as FunctionDescriptor
                        runtime = held as EvalContext
                        ResultKt.throwOnFailure(result)
                        operand = result
                    } else {
                        val candidate: Any?
                        if (step == 1) {
                            runtime = held as EvalContext
                            ResultKt.throwOnFailure(result)
                            candidate = result
                        } else {
                            ResultKt.throwOnFailure(result)
                            runtime = held as EvalContext
                            val expression = boundFirst as Expr
                            held = runtime
                            label = 1
                            candidate = expression.evaluate(runtime, this)
                            if (candidate === suspended) {
                                return suspended
                            }
                        }
                        val candidateValue = candidate as Value
                        // The check happens before the second expression is evaluated, so a
                        // non-function stops evaluation there.
                        if (candidateValue !is FunctionDescriptor) {
                            throw JsTypeError("Illegal usage of 'instanceof' operator", null)
                        }
                        function = candidateValue
                        val expression = boundSecond as Expr
                        held = runtime
                        carried = function
                        label = 2
                        operand = expression.evaluate(runtime, this)
                        if (operand === suspended) {
                            return suspended
                        }
                    }
                    val operandValue = operand as Value
                    // The slots are cleared before the last call because nothing after it needs
                    // them.
                    held = null
                    carried = null
                    label = 3
                    outcome = function.hasInstance(operandValue, runtime, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val booleanValue = outcome as Boolean
                return BooleanValue(booleanValue)
            }
            // Kind 14 handles one result from the channel. A value that did not fail becomes the
            // latest value. A closed result with a cause throws that cause. Otherwise the latest
            // pending value is emitted before the Ref is marked DONE.
            14 -> {
                val suspended = COROUTINE_SUSPENDED
                val step = label
                val latest: Ref.ObjectRef<Any?>
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Label 1 is a resume after emitting the pending value, so only the DONE
                    // marking is left.
                    latest = carried as Ref.ObjectRef<Any?>
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val received = (held as ChannelResult).holder
                    latest = boundFirst as Ref.ObjectRef<Any?>
                    val failed = received is FailedResult
                    if (!failed) {
                        // A new value replaces any value still pending in the Ref, so only the
                        // most recent one is kept.
                        latest.element = received
                    }
                    val collector = boundSecond as ValueCollector
                    if (!failed) {
                        return done
                    }
                    // A failed result that is not a ClosedResult, or one closed without a cause,
                    // skips the throw and goes on to emit.
                    val closed = if (received is ClosedResult) received else null
                    val cause = if (closed != null) closed.cause else null
                    if (cause != null) {
                        throw cause
                    }
                    // The channel is closed: the last value still pending is emitted.
                    val pending = latest.element
                    if (pending != null) {
                        // The NULL_VALUE sentinel stands for a value of null and is emitted as
                        // null; a null element means nothing is pending and nothing is emitted.
                        val emitted = if (pending !== Sentinels.NULL_VALUE) pending else null
                        held = received
                        carried = latest
                        label = 1
                        if (collector.emit(emitted, this) === suspended) {
                            return suspended
                        }
                    }
                }
                // Set after the emission, or directly when nothing was pending, so later readers
                // of the Ref see the end.
                latest.element = Sentinels.DONE
                return done
            }
            // Kind 15 carries out one ShareCommand on the state flow, chosen by ordinal. Ordinal 0
            // collects the upstream into it, 1 does nothing, 2 resets it to the initial value, and
            // any other ordinal throws NoWhenBranchMatchedException.
            15 -> {
                val stateFlow = boundFirst as MutableValueFlow
                val suspended = COROUTINE_SUSPENDED
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val ordinal = (carried as ShareCommand).ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw NoWhenBranchMatchedException()
                            }
                            val initial = boundSecond as Any?
                            if ((initial as Any?) === FlowOps.NO_VALUE) {
                                throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                            }
                            stateFlow.updateState(null, initial)
                        }
                    } else {
                        val upstream = held as ValueFlow
                        label = 1
                        if (upstream.collect(stateFlow, this) === suspended) {
                            // A suspended collection is reported by done. On resume at label 1 the
                            // body ends with Unit.
                            done = suspended
                        }
                    }
                }
                return done
            }
            else -> {
                val upstream = held as ValueFlow
                val stateFlow = boundFirst as MutableValueFlow
                val suspended = COROUTINE_SUSPENDED
                val step = label
                if (step != 0) {
                    if (step == 1) {
                        ResultKt.throwOnFailure(result)
                        return done
                    }
                    // Labels 1, 3 and 4 are resumes from a collection that is finished, so each
                    // ends with Unit; label 2 is the end of the wait for a subscriber and falls
                    // through to collecting.
                    if (step != 2) {
                        if (step != 3 && step != 4) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ResultKt.throwOnFailure(result)
                        return done
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val started = carried as StartPolicy
                    if (started === StartPolicies.EAGER) {
                        label = 1
                        if (upstream.collect(stateFlow, this) === suspended) {
                            return suspended
                        }
                        return done
                    }
                    if (started !== StartPolicies.LAZY) {
                        // Commands from the start policy follow the subscriber count.
                        val subscribers = stateFlow.subscriptionCount
                        val commands = StartCommandBlock(started, null)
                        val overflow = Overflow.SUSPEND
                        val context = EmptyCoroutineContext
                        // The command flow is rebuilt from the policy over the subscription count
                        // each time it changes, using a suspending overflow.
                        val latestCommands = LatestTransformFlow(commands, subscribers, context, -2, overflow)
                        val check = DistinctCheck(2, null, 6)
                        // The commands are filtered by DistinctCheck and passed twice through
                        // distinctValues, so repeated commands do not restart the same action.
                        val distinct = FlowOps.distinctValues(FlowOps.distinctValues(FilteredFlow(latestCommands, check, 2)))
                        // A kind-15 template with no completion. CommandHandler uses it for each
                        // command, and create gives each command its own copy.
                        val sharing = SuspendBlock(upstream, stateFlow, boundSecond as Any?, null, 15)
                        label = 4
                        val handler = CommandHandler(sharing, null, 10)
                        // Each command is handled through LatestTransformFlow with a buffer of 0.
                        // The collected items are dropped by NoOpCollector, because the work
                        // happens in the handler.
                        val outcome = FlowOps.withBuffer(LatestTransformFlow(handler, distinct, context, -2, overflow), 0).collect(NoOpCollector.INSTANCE, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                        return done
                    }
                    // Lazy start: wait for the first subscriber.
                    val subscribers = stateFlow.subscriptionCount
                    // Completes as soon as the subscription count satisfies HasSubscribers.
                    val check = HasSubscribers(2, null)
                    label = 2
                    if (FlowOps.firstMatching(subscribers, check, this) === suspended) {
                        return suspended
                    }
                }
                label = 3
                // Reached on the first run after the wait finished without suspending, or on
                // resume at label 2.
                if (upstream.collect(stateFlow, this) !== suspended) {
                    return done
                }
                done = suspended
                return done
            }
        }
    }

    /**
     * General constructor for kinds whose body starts with one value already in held.
     */
    constructor(held: Any?, first: Any?, second: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.held = held
        boundFirst = first
        boundSecond = second
    }

    /**
     * General constructor for kinds whose body starts with values in both carried and held, as
     * kinds 4, 5 and 16 do.
     */
    constructor(carried: Any?, held: Any?, first: Any?, second: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.carried = carried
        this.held = held
        boundFirst = first
        boundSecond = second
    }

    /**
     * Fixes kind to 1. Note that the block goes into boundFirst and the reference into
     * boundSecond, which is the reverse of the parameter order.
     */
    constructor(factory: (Any?) -> Any?, reference: AtomicReference<Any?>, block: (Any?, Any?) -> Any?, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 1
        held = factory
        boundSecond = reference
        boundFirst = block
    }

    /**
     * Fixes kind to 11, with the block to run first, the receiver value and the function to call
     * afterwards.
     */
    constructor(block: (Any?, Any?) -> Any?, value: Value, function: FunctionDescriptor, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 11
        boundFirst = block
        held = value
        boundSecond = function
    }

    /**
     * Fixes kind to 7; held and carried stay null until the body uses them for the holder and the
     * lock.
     */
    constructor(holder: ClassifierHolder, block: (Any?, Any?) -> Any?, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 7
        boundFirst = holder
        boundSecond = block
    }
}
