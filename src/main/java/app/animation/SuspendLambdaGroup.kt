/*
 * Runs thirty small suspend bodies from one class. id picks the body, create copies the captures
 * into a fresh frame with label 0, invoke casts the receiver and starts that frame with Unit, and
 * invokeSuspend sends control to the body. Every body is a resumable state machine: it sets label
 * before a suspending call and returns the suspension marker when that call suspends. On the next
 * entry through resumeWith it checks the resumed value for failure and goes on after the step that
 * label names. holder carries the receiver or whatever a later step needs; capture never changes.
 */
package app.animation

import compose.monotonicFrameClock
import app.animation.f_2
import app.animation.globalFunction
import app.animation.globalGetter
import app.animation.valueGetter
import app.animation.ContextBoundState
import app.animation.ExpressionEasings
import app.animation.ScriptBlock
import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.view.textclassifier.TextClassifier
import app.compose.lambda.InteractionCollector
import com.pelrenor.expalv15.R
import platform.MotionDurationScaleImpl
import platform.AnimationScale
import platform.i2
import platform.y1_2
import platform.y2_2
import platform.z1_2
import java.util.concurrent.CancellationException
import motion.AwaitFrame
import app.flow3.BodyFactory
import app.flow3.ValueHelpers
import app.flow3.EvalContext
import app.flow3.EvalScope
import app.scroll.MouseWheelAnimation
import app.scroll.MouseWheelScrollDelta
import app.scroll.mouseWheelFrameLoop
import app.scroll.d2_2
import app.scroll.l1_2
import app.scroll.o2_2
import material.SnackbarResult
import material.SnackbarDuration
import material.SnackbarData
import app.builtins.InterpolationGlobals
import compose.StateCollector
import compose.ProduceStateScope
import compose.Recomposer
import coroutines.Job

/**
 * Several suspend lambdas sharing one class; [id] selects which body runs,
 * [label] is the state of its state machine.
 */
class SuspendLambdaGroup : MergedSuspendLambda {
    /**
     * 0 means not started. Each body accepts only its own resume labels and throws
     * IllegalStateException for any other value.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed at construction. create and invoke rely on it to pick the casts and body that match
     * the stored fields.
     */
    @JvmField
    val id: Int

    // Lambda receiver, a captured value, or a value kept across a suspension.
    @JvmField
    var holder: Any? = null

    /**
     * Set once per instance. Its type depends on id and is cast again in each body.
     */
    @JvmField
    val capture: Any?

    constructor(classifier: TextClassifier?, block: lambdas.AnyFunction2, continuation: coroutines.Continuation?) : super(2, continuation) {
        // This constructor always yields id 13. The block is kept in capture and the classifier in
        // holder.
        this.id = 13
        this.holder = classifier
        // The block must be a SuspendLambda; a block of any other type fails this cast when the
        // frame is made, before it ever runs.
        this.capture = block as coroutines.SuspendLambda
    }

    /**
     * holder is left null here. create fills it with the receiver for the ids that take one.
     */
    constructor(captured: Any?, continuation: coroutines.Continuation?, id: Int) : super(2, continuation) {
        this.id = id
        // Nothing checks here that captured suits id; a mismatch shows up only as a
        // ClassCastException when create or the body casts it, which can be long after
        // construction.
        this.capture = captured
    }

    /**
     * Used for the ids whose frames keep the same holder throughout. create passes the old frame's
     * holder here, so the value the first frame was built with carries into every frame that
     * create makes, and the receiver passed in is ignored.
     */
    constructor(holder: Any?, captured: Any?, continuation: coroutines.Continuation?, id: Int) : super(2, continuation) {
        this.id = id
        this.holder = holder
        this.capture = captured
    }

    /**
     * Body of id 19: launches mouseWheelFrameLoop(2, null, 0) as a job in the CoroutineScope
     * receiver, then waits on the captured channel for one value, which must be a
     * MouseWheelScrollDelta and becomes the result. The job lasts only for that single wait.
     */
    private fun receiveWhileLaunched(obj: Any?): Any? {
        val suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
        var value = obj
        val job: Job
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // At label 1 holder already holds the job rather than the scope, so a failed resume
            // can cancel the job before rethrowing, just as a failure during the first run does.
            job = holder as Job
            try {
                results.ResultKt.throwOnFailure(value)
            } catch (e: Throwable) {
                job.cancel(null)
                throw e
            }
        } else {
            results.ResultKt.throwOnFailure(value)
            // The job is launched before receiving so it runs while this coroutine waits. Every
            // exit below cancels it, whether the receive succeeds, the cast fails or the receive
            // throws.
            job = coroutines.Builders.launch(holder as coroutines.CoroutineScope, null, null, mouseWheelFrameLoop(2, null, 0), 3)
            try {
                val channel: channels.ReceiveChannel = capture as channels.Channel
                // The job replaces the scope in holder, because after a suspension only the job is
                // needed, to cancel it.
                holder = job
                // label becomes 1 before the call, so a value that arrives at once and one that
                // arrives through a resume both go through the same cast and cancel steps below.
                label = 1
                val received = channel.i(this)
                if (received === suspended) {
                    return suspended
                }
                value = received
            } catch (e: Throwable) {
                job.cancel(null)
                throw e
            }
        }
        val position = try {
            value as MouseWheelScrollDelta
        } catch (e: Throwable) {
            job.cancel(null)
            throw e
        }
        // Cancelling here, after a successful cast, ends the job before the delta is returned, so
        // no way out of this body leaves the job running.
        job.cancel(null)
        return position
    }

    /**
     * Body of id 20: a loop over the channel in gesture.f. It passes each MouseWheelScrollDelta,
     * the two pixel values from gesture.e and the d2_2 in gesture.b to MouseWheelScrollingLogic.a,
     * and returns Unit once the receiver scope is no longer active. Label 1 means a receive was
     * pending and label 2 means a processing call was pending.
     */
    private fun processChannelLoop(obj: Any?): Any? {
        // Captured once, since capture never changes after construction.
        val gesture = capture as foundation.MouseWheelScrollingLogic
        val suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
        var value = obj
        val scope: coroutines.CoroutineScope
        // received tells whether value already holds an item waiting to be processed; it decides
        // whether the first pass goes through the check and receive or straight into the loop
        // body.
        var received = false
        when (label) {
            0 -> {
                results.ResultKt.throwOnFailure(value)
                // At label 0 the scope is the receiver that create stored in holder.
                scope = holder as coroutines.CoroutineScope
            }
            1, 2 -> {
                scope = holder as coroutines.CoroutineScope
                try {
                    results.ResultKt.throwOnFailure(value)
                } catch (e: Throwable) {
                    // gesture.g is cleared on every exit: a resume failure, an inactive scope, or
                    // a throw from the loop. Any new exit path must clear it too.
                    gesture.g = null
                    throw e
                }
                // Label 1 resumes with a received item that has not been processed yet. Label 2
                // resumes after processing, so it must check the scope and receive again instead.
                received = label == 1
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            if (!received) {
                if (!coroutines.Builders.isActive(scope.j())) {
                    gesture.g = null
                    return stdlib.Unit.INSTANCE
                }
                // The first receive happens only while the scope is active. An inactive scope ends
                // the loop with Unit.
                val channel = gesture.f as channels.Channel
                // The scope goes back into holder before every suspending call, because a frame
                // resumed at label 1 or 2 has no other copy of it.
                holder = scope
                label = 1
                val next = channel.i(this)
                if (next === suspended) {
                    return suspended
                }
                value = next
            }
            while (true) {
                // An item of any other type throws ClassCastException here, which ends the loop
                // through the catch below.
                val change = value as MouseWheelScrollDelta
                // Both values are converted again on each iteration rather than cached across
                // suspensions.
                val firstPx = (gesture.e as units.c_2).A(MouseWheelAnimation.a)
                val secondPx = (gesture.e as units.c_2).A(MouseWheelAnimation.b)
                val state = gesture.b as d2_2
                holder = scope
                label = 2
                // holder and label are set before the call so that a suspension resumes at label 2
                // with the scope at hand.
                if (foundation.MouseWheelScrollingLogic.a(gesture, state, change, firstPx, secondPx, this) === suspended) {
                    return suspended
                }
                // The scope is checked after each item as well as before the first receive, so
                // cancelling it stops the loop between items instead of blocking on another
                // receive.
                if (!coroutines.Builders.isActive(scope.j())) {
                    gesture.g = null
                    return stdlib.Unit.INSTANCE
                }
                val channel = gesture.f as channels.Channel
                holder = scope
                label = 1
                val next = channel.i(this)
                if (next === suspended) {
                    return suspended
                }
                value = next
            }
        } catch (e: Throwable) {
            gesture.g = null
            throw e
        }
    }

    /**
     * Body of id 21: calls f on the d2_2 receiver with the captured block and this frame, and
     * returns Unit once that call completes, whether at once or through a resume at label 1; the
     * call's own result is never read.
     */
    private fun runUserInput(obj: Any?): Any? {
        val suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            results.ResultKt.throwOnFailure(obj)
        } else {
            results.ResultKt.throwOnFailure(obj)
            val state = holder as d2_2
            // The block always runs at UserInput priority.
            val priority = foundation.MutatePriority.UserInput
            val block = capture as lambdas.AnyFunction2
            label = 1
            if (state.f(priority, block, this) === suspended) {
                return suspended
            }
        }
        return stdlib.Unit.INSTANCE
    }

    /**
     * Body of id 22: waits for the Job receiver in holder, then calls d on the captured l1_2 with
     * this frame and returns Unit. Label 1 marks the join wait and label 2 the runner wait, so
     * each resume picks up after the wait that was pending.
     */
    private fun joinThenRun(obj: Any?): Any? {
        val suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                // A resume at label 2 means the runner has finished, so the body returns without
                // running it again.
                if (label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                results.ResultKt.throwOnFailure(obj)
                return stdlib.Unit.INSTANCE
            }
            // A resume at 1 means the join has returned, so control falls through to the runner
            // exactly as it would after a join that did not suspend.
            results.ResultKt.throwOnFailure(obj)
        } else {
            results.ResultKt.throwOnFailure(obj)
            val job = holder as Job
            label = 1
            if (job.join(this) === suspended) {
                return suspended
            }
        }
        // The runner starts only after the job has completed.
        val runner = capture as l1_2
        // label is set before the call so that a resume at 2 does not run the runner a second
        // time.
        label = 2
        if (runner.d(this) === suspended) {
            return suspended
        }
        return stdlib.Unit.INSTANCE
    }

    /**
     * Body of id 23: gets a flow from a() on the InteractionSource receiver and collects it into a
     * y2_2 built from the captured snapshots.s_2 and 2. The body returns Unit when the collection
     * returns, and a resume at 1 only rethrows a failure.
     */
    private fun collectInteractions(obj: Any?): Any? {
        val suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            results.ResultKt.throwOnFailure(obj)
        } else {
            results.ResultKt.throwOnFailure(obj)
            val flow = (holder as foundation.InteractionSource).a()
            val collector = y2_2(capture as snapshots.s_2, 2)
            label = 1
            if (flow.collect(collector, this) === suspended) {
                return suspended
            }
        }
        return stdlib.Unit.INSTANCE
    }

    /**
     * Body of id 24: waits for the snackbar's display time and then resumes the continuation in
     * data.b with Dismissed, if u() allows it. The time comes from the duration's ordinal; with a
     * manager on API 29 or later it comes from b1_2.a instead.
     */
    private fun awaitDismissTimeout(obj: Any?): Any? {
        // data is read from holder on every entry, before the label check, because the step after
        // the wait needs it again after a resume.
        val data = holder as SnackbarData?
        val suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            results.ResultKt.throwOnFailure(obj)
        } else {
            results.ResultKt.throwOnFailure(obj)
            // With no data there is nothing to dismiss, so this returns without waiting.
            if (data == null) {
                return stdlib.Unit.INSTANCE
            }
            val duration: SnackbarDuration = data.a.b
            val manager = capture as platform.g_2?
            val ordinal = duration.ordinal
            // Ordinal 0 gives 4000 ms, ordinal 1 gives 10000 ms, and ordinal 2 gives
            // Long.MAX_VALUE. Any other ordinal throws.
            var timeout = Long.MAX_VALUE
            val original: Long
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw androidx.fragment.app.NoWhenBranchMatchedException()
                    }
                    original = Long.MAX_VALUE
                } else {
                    original = 10000L
                }
            } else {
                original = 4000L
            }
            if (manager != null) {
                // A non-null capture must also be a platform.h_2, whose a gives the
                // AccessibilityManager; any other type throws before the wait.
                val accessibilityManager: AccessibilityManager = (manager as platform.h_2).a
                // The adjustment runs only for finite values that fit in an Int, on API 29 or
                // later. Long.MAX_VALUE, or an older platform, keeps the original value. For
                // example, 4000 is passed as the Int 4000 with flags 3.
                if (original < 2147483647L && Build.VERSION.SDK_INT >= 29) {
                    // Any returned Int other than Int.MAX_VALUE replaces the fixed time outright:
                    // if 10000 goes in and 30000 comes back, the wait is 30000 ms.
                    val recommended = platform.b1_2.a(accessibilityManager, original.toInt(), 3)
                    // An Int.MAX_VALUE answer leaves timeout at Long.MAX_VALUE, so the wait does
                    // not end on its own.
                    if (recommended != Int.MAX_VALUE) {
                        timeout = recommended.toLong()
                    }
                } else {
                    // This branch also covers ordinal 2 and older platforms, so a Long.MAX_VALUE
                    // time reaches the delay unchanged.
                    timeout = original
                }
            } else {
                // With no manager, the time from the ordinal is used unchanged.
                timeout = original
            }
            label = 1
            // label 1 is set before the delay, so a resume skips the time calculation and goes
            // straight to the dismiss step.
            if (coroutines.Builders.delay(timeout, this) === suspended) {
                return suspended
            }
        }
        // data cannot be null here, because a null data returns at label 0 before any suspension.
        val continuation = data!!.b
        // The continuation is resumed with Dismissed only when u() is true, so a timed-out wait
        // does not resume it when u() is false.
        if (continuation.u()) {
            continuation.resumeWith(SnackbarResult.Dismissed)
        }
        return stdlib.Unit.INSTANCE
    }

    /**
     * Body of id 25: the only suspending step is runtime.c with the name msg; the callback is
     * called without a continuation, so it cannot suspend this frame.
     */
    private fun invokeWithMessage(obj: Any?): Any? {
        val suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
        var value = obj
        val callback: lambdas.Function1
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            callback = holder as lambdas.Function1
            results.ResultKt.throwOnFailure(value)
        } else {
            results.ResultKt.throwOnFailure(value)
            val runtime = holder as EvalContext
            callback = capture as lambdas.Function1
            val name = ValueHelpers.string("msg")
            // The callback replaces the runtime in holder because only the callback is needed
            // after the value for "msg" arrives.
            holder = callback
            label = 1
            value = runtime.c(name, this)
            if (value === suspended) {
                return suspended
            }
        }
        // The callback receives the value of "msg", whether it arrived directly or through a
        // resume, and its result is the coroutine's result.
        return callback.invoke(value)
    }

    /**
     * Body of id 26: collects the flow from a() on the InteractionSource into an
     * InteractionCollector of kind 5, which also gets a new empty list and the captured AnyState,
     * and returns Unit when the collection returns.
     */
    private fun collectIntoList(obj: Any?): Any? {
        val suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            results.ResultKt.throwOnFailure(obj)
        } else {
            results.ResultKt.throwOnFailure(obj)
            // A new list is made for each run, so items from earlier runs are not carried over.
            val interactions = ArrayList<Any?>()
            val flow = (holder as foundation.InteractionSource).a()
            val collector = InteractionCollector(5, interactions, capture as compose.AnyState)
            label = 1
            if (flow.collect(collector, this) === suspended) {
                return suspended
            }
        }
        return stdlib.Unit.INSTANCE
    }

    /**
     * Body of id 28: collects the ValueFlow receiver into a StateCollector built from the captured
     * ProduceStateScope and 1, then returns Unit.
     */
    private fun collectFlow(obj: Any?): Any? {
        val suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            results.ResultKt.throwOnFailure(obj)
        } else {
            results.ResultKt.throwOnFailure(obj)
            val flow = holder as flows.ValueFlow
            val collector = StateCollector(capture as ProduceStateScope, 1)
            label = 1
            if (flow.collect(collector, this) === suspended) {
                return suspended
            }
        }
        return stdlib.Unit.INSTANCE
    }

    /**
     * Each call builds a fresh instance with label 0 and the same id and captures. The ids that
     * take a receiver store obj in holder, and the rest ignore obj.
     */
    public override fun create(obj: Any?, continuation: coroutines.Continuation?): coroutines.Continuation {
        // Every branch must cast holder and capture to the exact types its body expects. A new id
        // needs a branch here, in invoke and in invokeSuspend; otherwise it falls into the id 29
        // branches in all three places.
        return when (id) {
            // Ids 0, 1, 5, 6, 16, 18, 19, 20, 25 and 27 take a receiver: they are built from
            // capture alone, and obj goes into holder, which their bodies read first.
            0 -> SuspendLambdaGroup(capture as ScriptBlock, continuation, 0).also { it.holder = obj }
            1 -> SuspendLambdaGroup(capture as ContextBoundState, continuation, 1).also { it.holder = obj }
            // The other ids ignore obj and copy the current holder, so a frame started through
            // invoke works on the holder set at construction, not on the receiver passed to
            // invoke.
            2 -> SuspendLambdaGroup(holder as loading.DefaultManagers, capture as loading.ImageAsset, continuation, 2)
            3 -> SuspendLambdaGroup(holder as loading.LottieFont, capture as loading.DefaultManagers, continuation, 3)
            4 -> SuspendLambdaGroup(holder as pointer.PointerScope, capture as foundation.LegacyTextFieldState, continuation, 4)
            5 -> SuspendLambdaGroup(capture as platform.PopupLayout, continuation, 5).also { it.holder = obj }
            6 -> SuspendLambdaGroup(capture as platform.AndroidNode, continuation, 6).also { it.holder = obj }
            7 -> SuspendLambdaGroup(holder as Recomposer, capture as View, continuation, 7)
            8 -> SuspendLambdaGroup(holder as flows.SharedFlow, capture as MotionDurationScaleImpl, continuation, 8)
            9 -> SuspendLambdaGroup(holder as platform.a_2, capture as platform.ContentCaptureSessionCompat, continuation, 9)
            10 -> SuspendLambdaGroup(holder as Job?, capture as platform.CursorBlink, continuation, 10)
            11 -> SuspendLambdaGroup(holder as platform.j_2, capture as d.l_2, continuation, 11)
            12 -> SuspendLambdaGroup(holder as platform.ComposeScrollCaptureCallback, capture as Runnable, continuation, 12)
            // This id goes through the classifier constructor, which fixes the id at 13.
            13 -> SuspendLambdaGroup(holder as TextClassifier?, (capture as coroutines.SuspendLambda) as lambdas.AnyFunction2, continuation)
            14 -> SuspendLambdaGroup(holder as foundation.MutableInteractionSource, capture as foundation.Interaction, continuation, 14)
            15 -> SuspendLambdaGroup(holder as foundation.MutableInteractionSource, capture as foundation.Interaction, continuation, 15)
            16 -> SuspendLambdaGroup(capture as material.RippleNode, continuation, 16).also { it.holder = obj }
            17 -> SuspendLambdaGroup(holder as material.StateLayer, capture as motion.AnimationSpecOfFloat, continuation, 17)
            18 -> SuspendLambdaGroup(capture as BodyFactory, continuation, 18).also { it.holder = obj }
            19 -> SuspendLambdaGroup(capture as channels.Channel, continuation, 19).also { it.holder = obj }
            20 -> SuspendLambdaGroup(capture as foundation.MouseWheelScrollingLogic, continuation, 20).also { it.holder = obj }
            21 -> SuspendLambdaGroup(holder as d2_2, capture as lambdas.AnyFunction2, continuation, 21)
            22 -> SuspendLambdaGroup(holder as Job, capture as l1_2, continuation, 22)
            23 -> SuspendLambdaGroup(holder as foundation.InteractionSource, capture as snapshots.s_2, continuation, 23)
            24 -> SuspendLambdaGroup(holder as SnackbarData?, capture as platform.g_2?, continuation, 24)
            25 -> SuspendLambdaGroup(capture as lambdas.Function1, continuation, 25).also { it.holder = obj }
            26 -> SuspendLambdaGroup(holder as foundation.InteractionSource, capture as compose.AnyState, continuation, 26)
            27 -> SuspendLambdaGroup(capture as interp.Constructors, continuation, 27).also { it.holder = obj }
            // Any id not listed, 29 included, reaches the last branch, which always builds a frame
            // with id 29.
            28 -> SuspendLambdaGroup(holder as flows.ValueFlow, capture as ProduceStateScope, continuation, 28)
            else -> SuspendLambdaGroup(holder as lambdas.AnyFunction2, capture as v9.h_2, continuation, 29)
        }
    }

    /**
     * Callers start a body here. Each call makes a fresh frame with p2 as its completion, starts
     * it with Unit, and returns what the first run gives, either a value or the suspension marker.
     * Because every call goes through create, repeated calls never share a label or a holder.
     */
    public override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return when (id) {
            // p1 is cast to EvalContext for ids 0, 1, 18, 25 and 27, and to z1_2 for id 6. Every other id
            // expects coroutines.CoroutineScope.
            0 -> (create(p1 as EvalContext, p2 as coroutines.Continuation) as SuspendLambdaGroup).invokeSuspend(stdlib.Unit.INSTANCE)
            1 -> (create(p1 as EvalContext, p2 as coroutines.Continuation) as SuspendLambdaGroup).invokeSuspend(stdlib.Unit.INSTANCE)
            2 -> {
                (create(p1 as coroutines.CoroutineScope, p2 as coroutines.Continuation) as SuspendLambdaGroup).invokeSuspend(stdlib.Unit.INSTANCE)
                stdlib.Unit.INSTANCE
            }
            3 -> {
                (create(p1 as coroutines.CoroutineScope, p2 as coroutines.Continuation) as SuspendLambdaGroup).invokeSuspend(stdlib.Unit.INSTANCE)
                null
            }
            4 -> (create(p1 as coroutines.CoroutineScope, p2 as coroutines.Continuation) as SuspendLambdaGroup).invokeSuspend(stdlib.Unit.INSTANCE)
            5 -> (create(p1 as coroutines.CoroutineScope, p2 as coroutines.Continuation) as SuspendLambdaGroup).invokeSuspend(stdlib.Unit.INSTANCE)
            // Ids 6, 8, 10 and 11 report suspension whatever the first run returns; their bodies
            // have no normal end, so the caller hears back only through the completion, with a
            // failure.
            6 -> {
                (create(p1 as z1_2, p2 as coroutines.Continuation) as SuspendLambdaGroup).invokeSuspend(stdlib.Unit.INSTANCE)
                intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
            }
            7 -> (create(p1 as coroutines.CoroutineScope, p2 as coroutines.Continuation) as SuspendLambdaGroup).invokeSuspend(stdlib.Unit.INSTANCE)
            8 -> {
                (create(p1 as coroutines.CoroutineScope, p2 as coroutines.Continuation) as SuspendLambdaGroup).invokeSuspend(stdlib.Unit.INSTANCE)
                intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
            }
            9 -> (create(p1 as coroutines.CoroutineScope, p2 as coroutines.Continuation) as SuspendLambdaGroup).invokeSuspend(stdlib.Unit.INSTANCE)
            10 -> {
                (create(p1 as coroutines.CoroutineScope, p2 as coroutines.Continuation) as SuspendLambdaGroup).invokeSuspend(stdlib.Unit.INSTANCE)
                intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
            }
            11 -> {
                (create(p1 as coroutines.CoroutineScope, p2 as coroutines.Continuation) as SuspendLambdaGroup).invokeSuspend(stdlib.Unit.INSTANCE)
                intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
            }
            12 -> (create(p1 as coroutines.CoroutineScope, p2 as coroutines.Continuation) as SuspendLambdaGroup).invokeSuspend(stdlib.Unit.INSTANCE)
            13 -> (create(p1 as coroutines.CoroutineScope, p2 as coroutines.Continuation) as SuspendLambdaGroup).invokeSuspend(stdlib.Unit.INSTANCE)
            14 -> (create(p1 as coroutines.CoroutineScope, p2 as coroutines.Continuation) as SuspendLambdaGroup).invokeSuspend(stdlib.Unit.INSTANCE)
            15 -> (create(p1 as coroutines.CoroutineScope, p2 as coroutines.Continuation) as SuspendLambdaGroup).invokeSuspend(stdlib.Unit.INSTANCE)
            16 -> (create(p1 as coroutines.CoroutineScope, p2 as coroutines.Continuation) as SuspendLambdaGroup).invokeSuspend(stdlib.Unit.INSTANCE)
            17 -> (create(p1 as coroutines.CoroutineScope, p2 as coroutines.Continuation) as SuspendLambdaGroup).invokeSuspend(stdlib.Unit.INSTANCE)
            18 -> (create(p1 as EvalContext, p2 as coroutines.Continuation) as SuspendLambdaGroup).invokeSuspend(stdlib.Unit.INSTANCE)
            19 -> (create(p1 as coroutines.CoroutineScope, p2 as coroutines.Continuation) as SuspendLambdaGroup).invokeSuspend(stdlib.Unit.INSTANCE)
            20 -> (create(p1 as coroutines.CoroutineScope, p2 as coroutines.Continuation) as SuspendLambdaGroup).invokeSuspend(stdlib.Unit.INSTANCE)
            21 -> (create(p1 as coroutines.CoroutineScope, p2 as coroutines.Continuation) as SuspendLambdaGroup).invokeSuspend(stdlib.Unit.INSTANCE)
            22 -> (create(p1 as coroutines.CoroutineScope, p2 as coroutines.Continuation) as SuspendLambdaGroup).invokeSuspend(stdlib.Unit.INSTANCE)
            23 -> (create(p1 as coroutines.CoroutineScope, p2 as coroutines.Continuation) as SuspendLambdaGroup).invokeSuspend(stdlib.Unit.INSTANCE)
            24 -> (create(p1 as coroutines.CoroutineScope, p2 as coroutines.Continuation) as SuspendLambdaGroup).invokeSuspend(stdlib.Unit.INSTANCE)
            25 -> (create(p1 as EvalContext, p2 as coroutines.Continuation) as SuspendLambdaGroup).invokeSuspend(stdlib.Unit.INSTANCE)
            26 -> (create(p1 as coroutines.CoroutineScope, p2 as coroutines.Continuation) as SuspendLambdaGroup).invokeSuspend(stdlib.Unit.INSTANCE)
            27 -> (create(p1 as EvalContext, p2 as coroutines.Continuation) as SuspendLambdaGroup).invokeSuspend(stdlib.Unit.INSTANCE)
            28 -> (create(p1 as coroutines.CoroutineScope, p2 as coroutines.Continuation) as SuspendLambdaGroup).invokeSuspend(stdlib.Unit.INSTANCE)
            else -> (create(p1 as coroutines.CoroutineScope, p2 as coroutines.Continuation) as SuspendLambdaGroup).invokeSuspend(stdlib.Unit.INSTANCE)
        }
    }

    /**
     * captured is read once here, and each body casts it to its own type. outcome starts as Unit,
     * the result of bodies that finish normally, and becomes the suspension marker in the bodies
     * that use it to report a pending call.
     */
    public override fun invokeSuspend(obj: Any?): Any? {
        var outcome: Any? = stdlib.Unit.INSTANCE
        val captured = capture
        when (id) {
            // Id 0 calls d on the captured ScriptBlock with the EvalContext receiver and this
            // frame.
            0 -> {
                var coroutineSingletons: Any? = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    results.ResultKt.throwOnFailure(obj)
                    coroutineSingletons = obj
                } else {
                    results.ResultKt.throwOnFailure(obj)
                    val runtime = holder as EvalContext
                    val function = captured as ScriptBlock
                    label = 1
                    val value = function.d(runtime, this)
                    // The function's result is the coroutine's result. A resume at label 1 returns
                    // the value it was resumed with.
                    if (value !== coroutineSingletons) {
                        coroutineSingletons = value
                    }
                }
                return coroutineSingletons
            }

            // Id 1 registers the expression globals as constants on the EvalContext receiver, one
            // runtime.f call per name, 34 in all, from time to easeOut. Label k means the first k
            // names are done: a resume at 3 skips time, value and thisComp and goes on with
            // thisLayer, and a resume at 34 returns Unit at once.
            1 -> {
                val property = captured as ContextBoundState
                val suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                // The entry label is captured once, so the `resumedAt <= k` checks compare against
                // where this call started, not against the label each step overwrites.
                val resumedAt = label
                val runtime: EvalContext
                when (resumedAt) {
                    0 -> {
                        results.ResultKt.throwOnFailure(obj)
                        runtime = holder as EvalContext
                    }
                    in 1..33 -> {
                        // Labels 1 to 33 are resumes between steps: the runtime comes back from
                        // holder, and a failure from the pending step is rethrown before any
                        // further name is registered.
                        runtime = holder as EvalContext
                        results.ResultKt.throwOnFailure(obj)
                    }
                    34 -> {
                        results.ResultKt.throwOnFailure(obj)
                        return outcome
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Each step registers one expression global; resuming continues after the finished step.
                if (resumedAt <= 0) {
                    val name = ValueHelpers.string("time")
                    // time, thisComp, thisLayer and thisProp come from globalGetter with 0, 1, 2
                    // and 3 over the captured state, and value comes from valueGetter; all five
                    // pass through stdlib.Stdlib.f before registration.
                    val value = stdlib.Stdlib.f(globalGetter(property, null, 0))
                    holder = runtime
                    label = 1
                    if (runtime.f(name, value, EvalScope.Const, this) === suspended) return suspended
                }
                if (resumedAt <= 1) {
                    val name = ValueHelpers.string("value")
                    val value = stdlib.Stdlib.f(valueGetter(property, null, 0))
                    holder = runtime
                    label = 2
                    if (runtime.f(name, value, EvalScope.Const, this) === suspended) return suspended
                }
                if (resumedAt <= 2) {
                    val name = ValueHelpers.string("thisComp")
                    val value = stdlib.Stdlib.f(globalGetter(property, null, 1))
                    holder = runtime
                    label = 3
                    if (runtime.f(name, value, EvalScope.Const, this) === suspended) return suspended
                }
                if (resumedAt <= 3) {
                    val name = ValueHelpers.string("thisLayer")
                    val value = stdlib.Stdlib.f(globalGetter(property, null, 2))
                    holder = runtime
                    label = 4
                    if (runtime.f(name, value, EvalScope.Const, this) === suspended) return suspended
                }
                if (resumedAt <= 4) {
                    val name = ValueHelpers.string("thisProp")
                    val value = stdlib.Stdlib.f(globalGetter(property, null, 3))
                    holder = runtime
                    label = 5
                    if (runtime.f(name, value, EvalScope.Const, this) === suspended) return suspended
                }
                if (resumedAt <= 5) {
                    val name = ValueHelpers.string("add")
                    // Each arithmetic name wraps globalFunction(3, null, i) in interp.d_2 with its
                    // own i: add 6, sum 7, $bm_sum 8, sub 9, then $bm_sub 0 up to mod 5. The order
                    // of i does not follow the order of names, so each name's binding must be read
                    // from its own step.
                    val value = interp.d_2(globalFunction(3, null, 6))
                    holder = runtime
                    label = 6
                    if (runtime.f(name, value, EvalScope.Const, this) === suspended) return suspended
                }
                if (resumedAt <= 6) {
                    val name = ValueHelpers.string("sum")
                    val value = interp.d_2(globalFunction(3, null, 7))
                    holder = runtime
                    label = 7
                    if (runtime.f(name, value, EvalScope.Const, this) === suspended) return suspended
                }
                if (resumedAt <= 7) {
                    val name = ValueHelpers.string("\$bm_sum")
                    val value = interp.d_2(globalFunction(3, null, 8))
                    holder = runtime
                    label = 8
                    if (runtime.f(name, value, EvalScope.Const, this) === suspended) return suspended
                }
                if (resumedAt <= 8) {
                    val name = ValueHelpers.string("sub")
                    val value = interp.d_2(globalFunction(3, null, 9))
                    holder = runtime
                    label = 9
                    if (runtime.f(name, value, EvalScope.Const, this) === suspended) return suspended
                }
                if (resumedAt <= 9) {
                    val name = ValueHelpers.string("\$bm_sub")
                    val value = interp.d_2(globalFunction(3, null, 0))
                    holder = runtime
                    label = 10
                    if (runtime.f(name, value, EvalScope.Const, this) === suspended) return suspended
                }
                if (resumedAt <= 10) {
                    val name = ValueHelpers.string("mul")
                    val value = interp.d_2(globalFunction(3, null, 1))
                    holder = runtime
                    label = 11
                    if (runtime.f(name, value, EvalScope.Const, this) === suspended) return suspended
                }
                if (resumedAt <= 11) {
                    val name = ValueHelpers.string("\$bm_mul")
                    val value = interp.d_2(globalFunction(3, null, 2))
                    holder = runtime
                    label = 12
                    if (runtime.f(name, value, EvalScope.Const, this) === suspended) return suspended
                }
                if (resumedAt <= 12) {
                    val name = ValueHelpers.string("div")
                    val value = interp.d_2(globalFunction(3, null, 3))
                    holder = runtime
                    label = 13
                    if (runtime.f(name, value, EvalScope.Const, this) === suspended) return suspended
                }
                if (resumedAt <= 13) {
                    val name = ValueHelpers.string("\$bm_div")
                    val value = interp.d_2(globalFunction(3, null, 4))
                    holder = runtime
                    label = 14
                    if (runtime.f(name, value, EvalScope.Const, this) === suspended) return suspended
                }
                if (resumedAt <= 14) {
                    val name = ValueHelpers.string("mod")
                    val value = interp.d_2(globalFunction(3, null, 5))
                    holder = runtime
                    label = 15
                    if (runtime.f(name, value, EvalScope.Const, this) === suspended) return suspended
                }
                if (resumedAt <= 15) {
                    val name = ValueHelpers.string("clamp")
                    // clamp is built with FunctionParams.withDefaults, an empty name and three
                    // parameters, v, from and to, each made with 6 and no default; the conversion
                    // globals below follow the same pattern with one parameter each.
                    val parameters = arrayOf<interp.Parameter>(
                        interp.FunctionParams.parameter("v", null, 6),
                        interp.FunctionParams.parameter("from", null, 6),
                        interp.FunctionParams.parameter("to", null, 6)
                    )
                    val value = interp.FunctionParams.withDefaults("", lambdas.GlobalFunction(3, null, 3), parameters)
                    holder = runtime
                    label = 16
                    if (runtime.f(name, value, EvalScope.Const, this) === suspended) return suspended
                }
                if (resumedAt <= 16) {
                    val name = ValueHelpers.string("dot")
                    // dot and length wrap their Dot and Length objects in interp.d_2 directly,
                    // without a parameter list.
                    val value = interp.d_2(lambdas.Dot(3, null))
                    holder = runtime
                    label = 17
                    if (runtime.f(name, value, EvalScope.Const, this) === suspended) return suspended
                }
                if (resumedAt <= 17) {
                    val name = ValueHelpers.string("length")
                    val value = interp.d_2(lambdas.Length(3, null))
                    holder = runtime
                    label = 18
                    if (runtime.f(name, value, EvalScope.Const, this) === suspended) return suspended
                }
                if (resumedAt <= 18) {
                    val name = ValueHelpers.string("normalize")
                    val length = interp.d_2(lambdas.Length(3, null))
                    // normalize gets its own wrapped Length, a separate object from the one
                    // registered as length in the step before.
                    val value = interp.d_2(lambdas.Normalize(length, null, 0))
                    holder = runtime
                    label = 19
                    if (runtime.f(name, value, EvalScope.Const, this) === suspended) return suspended
                }
                if (resumedAt <= 19) {
                    val name = ValueHelpers.string("degreesToRadians")
                    val parameters = arrayOf<interp.Parameter>(interp.FunctionParams.parameter("deg", null, 6))
                    val value = interp.FunctionParams.withDefaults("", lambdas.GlobalFunction(3, null, 4), parameters)
                    holder = runtime
                    label = 20
                    if (runtime.f(name, value, EvalScope.Const, this) === suspended) return suspended
                }
                if (resumedAt <= 20) {
                    val name = ValueHelpers.string("radiansToDegrees")
                    val parameters = arrayOf<interp.Parameter>(interp.FunctionParams.parameter("rad", null, 6))
                    val value = interp.FunctionParams.withDefaults("", lambdas.GlobalFunction(3, null, 2), parameters)
                    holder = runtime
                    label = 21
                    if (runtime.f(name, value, EvalScope.Const, this) === suspended) return suspended
                }
                if (resumedAt <= 21) {
                    val name = ValueHelpers.string("rgbToHsl")
                    val parameters = arrayOf<interp.Parameter>(interp.FunctionParams.parameter("rgb", null, 6))
                    val value = interp.FunctionParams.withDefaults("", lambdas.GlobalFunction(3, null, 1), parameters)
                    holder = runtime
                    label = 22
                    if (runtime.f(name, value, EvalScope.Const, this) === suspended) return suspended
                }
                if (resumedAt <= 22) {
                    val name = ValueHelpers.string("hslToRgb")
                    val parameters = arrayOf<interp.Parameter>(interp.FunctionParams.parameter("hsl", null, 6))
                    val value = interp.FunctionParams.withDefaults("", lambdas.GlobalFunction(3, null, 0), parameters)
                    holder = runtime
                    label = 23
                    if (runtime.f(name, value, EvalScope.Const, this) === suspended) return suspended
                }
                if (resumedAt <= 23) {
                    val name = ValueHelpers.string("hexToRgb")
                    val parameters = arrayOf<interp.Parameter>(interp.FunctionParams.parameter("hex", null, 6))
                    // hexToRgb uses HexToRgb instead of GlobalFunction but is built the same way
                    // as the four conversions before it.
                    val value = interp.FunctionParams.withDefaults("", lambdas.HexToRgb(3, null, 0), parameters)
                    holder = runtime
                    label = 24
                    if (runtime.f(name, value, EvalScope.Const, this) === suspended) return suspended
                }
                if (resumedAt <= 24) {
                    val name = ValueHelpers.string("framesToTime")
                    // framesToTime and timeToFrames are the only globals whose parameters carry
                    // defaults: ParameterDefault 0 to 3 for frame, fps, time and fps, and
                    // IsDurationDefault for isDuration. These parameters are made with 2 instead
                    // of the 6 used where there is no default.
                    val frame = interp.FunctionParams.parameter("frame", interp.DefaultValue(lambdas.ParameterDefault(2, null, 0)), 2)
                    val parameters = arrayOf<interp.Parameter>(
                        frame,
                        interp.FunctionParams.parameter("fps", interp.DefaultValue(lambdas.ParameterDefault(2, null, 1)), 2)
                    )
                    val value = interp.FunctionParams.withDefaults("", lambdas.GlobalFunction(3, null, 5), parameters)
                    holder = runtime
                    label = 25
                    if (runtime.f(name, value, EvalScope.Const, this) === suspended) return suspended
                }
                if (resumedAt <= 25) {
                    val name = ValueHelpers.string("timeToFrames")
                    val time = interp.FunctionParams.parameter("time", interp.DefaultValue(lambdas.ParameterDefault(2, null, 2)), 2)
                    val fps = interp.FunctionParams.parameter("fps", interp.DefaultValue(lambdas.ParameterDefault(2, null, 3)), 2)
                    val parameters = arrayOf<interp.Parameter>(
                        time,
                        fps,
                        interp.FunctionParams.parameter("isDuration", interp.DefaultValue(lambdas.IsDurationDefault(2, null, 0)), 2)
                    )
                    val value = interp.FunctionParams.withDefaults("", lambdas.GlobalFunction(3, null, 6), parameters)
                    holder = runtime
                    label = 26
                    if (runtime.f(name, value, EvalScope.Const, this) === suspended) return suspended
                }
                if (resumedAt <= 26) {
                    val name = ValueHelpers.string("random")
                    // random and gaussRandom differ only in RandomFunction's flag, false for
                    // random and true for gaussRandom; noise, two steps on, takes globalFunction
                    // index 10, past the indexes used by the arithmetic names.
                    val value = interp.d_2(lambdas.RandomFunction(false, null))
                    holder = runtime
                    label = 27
                    if (runtime.f(name, value, EvalScope.Const, this) === suspended) return suspended
                }
                if (resumedAt <= 27) {
                    val name = ValueHelpers.string("gaussRandom")
                    val value = interp.d_2(lambdas.RandomFunction(true, null))
                    holder = runtime
                    label = 28
                    if (runtime.f(name, value, EvalScope.Const, this) === suspended) return suspended
                }
                if (resumedAt <= 28) {
                    val name = ValueHelpers.string("setRandom")
                    val value = interp.d_2(lambdas.SetRandom(3, null, 0))
                    holder = runtime
                    label = 29
                    if (runtime.f(name, value, EvalScope.Const, this) === suspended) return suspended
                }
                if (resumedAt <= 29) {
                    val name = ValueHelpers.string("noise")
                    val value = interp.d_2(globalFunction(3, null, 10))
                    holder = runtime
                    label = 30
                    if (runtime.f(name, value, EvalScope.Const, this) === suspended) return suspended
                }
                if (resumedAt <= 30) {
                    val name = ValueHelpers.string("linear")
                    // The easing globals pass an easing to InterpolationGlobals.c: LinearEasing
                    // for linear, and ExpressionEasings c, a and b for ease, easeIn and easeOut.
                    val value = InterpolationGlobals.c(motion.EasingKt.LinearEasing)
                    holder = runtime
                    label = 31
                    if (runtime.f(name, value, EvalScope.Const, this) === suspended) return suspended
                }
                if (resumedAt <= 31) {
                    val name = ValueHelpers.string("ease")
                    val value = InterpolationGlobals.c(ExpressionEasings.c)
                    holder = runtime
                    label = 32
                    if (runtime.f(name, value, EvalScope.Const, this) === suspended) return suspended
                }
                if (resumedAt <= 32) {
                    val name = ValueHelpers.string("easeIn")
                    val value = InterpolationGlobals.c(ExpressionEasings.a)
                    holder = runtime
                    label = 33
                    if (runtime.f(name, value, EvalScope.Const, this) === suspended) return suspended
                }
                val name = ValueHelpers.string("easeOut")
                val value = InterpolationGlobals.c(ExpressionEasings.b)
                // The last step clears holder because no later step reads the runtime. A resume at
                // 34 returns from the `when` without touching it.
                holder = null
                label = 34
                // Only a suspension of this last call returns the marker; a direct return ends the
                // body with Unit.
                if (runtime.f(name, value, EvalScope.Const, this) !== suspended) {
                    return outcome
                }
                outcome = suspended
                return outcome
            }

            // Id 2 asks the a manager of the DefaultManagers in holder to load the captured
            // ImageAsset. A non-null result becomes the coroutine's result. A null result ends the
            // body with Unit, and so does any failure other than a CancellationException, after
            // the asset's d is printed.
            2 -> {
                val asset = captured as loading.ImageAsset
                var loaded: Any? = null
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    // Only a failure passed in at label 0 is rethrown here, outside the try, and
                    // it escapes without logging; a failed resume at label 1 is rethrown inside
                    // the try and logged like a failed load.
                    results.ResultKt.throwOnFailure(obj)
                }
                // A CancellationException is rethrown so cancellation still propagates. Any other
                // failure is logged with the asset id and swallowed, and the coroutine still
                // returns normally.
                val failure = try {
                    if (label != 0) {
                        results.ResultKt.throwOnFailure(obj)
                        loaded = obj
                    } else {
                        holder as loading.DefaultManagers
                        label = 1
                        loaded = (holder as loading.DefaultManagers).a.load(asset, this)
                        if (loaded === intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) return loaded
                    }
                    // A non-null value resumed at label 1 is treated as a failure and goes through
                    // the logging path.
                    if (loaded != null) {
                        return loaded
                    }
                    return outcome
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    e
                }
                val msg = "Image asset failed to load: " + asset.d
                println("⛔ [Fentevia] $msg")
                failure.printStackTrace()
                return outcome
            }

            // Id 3 mirrors id 2 with the roles swapped: the LottieFont is in holder and the
            // DefaultManagers is the capture, whose b loads the font. Any outcome other than a
            // loaded value or a thrown CancellationException is null.
            3 -> {
                val font = holder as loading.LottieFont
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    // As in id 2, a failure at label 0 escapes without logging, while a failed
                    // resume at label 1 is printed with font.a and font.b and ends the body with
                    // null.
                    results.ResultKt.throwOnFailure(obj)
                }
                // Font failures are logged with font.a and font.b and swallowed. Every path of
                // this body returns null, matching what invoke returns for this id.
                val failure = try {
                    val loaded: Any?
                    if (label != 0) {
                        results.ResultKt.throwOnFailure(obj)
                        loaded = obj
                    } else {
                        // The font is read at label 0. Any throw from that read goes to the
                        // logging path rather than escaping.
                        font.i.getValue() as loading.c_2
                        label = 1
                        loaded = (captured as loading.DefaultManagers).b.load(font, this)
                        if (loaded === intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) return loaded
                    }
                    if (loaded != null) {
                        return loaded
                    }
                    return null
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    e
                }
                val msg = "Font asset failed to load: " + font.a + " - " + font.b
                println("⛔ [Fentevia] $msg")
                failure.printStackTrace()
                return null
            }

            // Id 4 makes a j0_2 from the captured LegacyTextFieldState and 1. It runs a
            // SuspendLambdaCases body over the PointerScope receiver, the config and that j0_2
            // inside coroutineScope, and returns Unit once that scope completes.
            4 -> {
                val suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    results.ResultKt.throwOnFailure(obj)
                } else {
                    results.ResultKt.throwOnFailure(obj)
                    val pointerScope = holder as pointer.PointerScope
                    val state = captured as foundation.LegacyTextFieldState
                    val onDelta = text.j0_2(state, 1)
                    // label is 1 before the call, so a resume only rethrows a failure and returns
                    // Unit, without reading the config again.
                    label = 1
                    // The config is read from o2_2.a on each run.
                    val config: foundation.t0_2 = o2_2.a
                    val done = coroutines.Builders.coroutineScope(androidx.room.SuspendLambdaCases(pointerScope, config, null, null, onDelta, null, 5), this)
                    if (done === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            // Id 5 watches a popup's window position once per frame while the receiver scope is
            // active. It saves the two coordinates held in layout.E, refills that array through
            // getLocationOnScreen on layout.p, and calls layout.k() only when either coordinate
            // changed. For example, a move from (100, 400) to (100, 380) calls k(), and staying at
            // (100, 380) the next frame does not.
            5 -> {
                val suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                val scope: coroutines.CoroutineScope
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // A resume comes after a frame wait, so the check for that frame runs here,
                    // and then the loop waits for the next frame.
                    scope = holder as coroutines.CoroutineScope
                    results.ResultKt.throwOnFailure(obj)
                    val layout = captured as platform.PopupLayout
                    val location = layout.E
                    val x = location[0]
                    val y = location[1]
                    layout.p.getLocationOnScreen(location)
                    // Before the first wait the saved location is only read. After each wait,
                    // layout.k() runs only when the on-screen position differs from the last one
                    // seen.
                    if (x != location[0] || y != location[1]) {
                        layout.k()
                    }
                } else {
                    results.ResultKt.throwOnFailure(obj)
                    scope = holder as coroutines.CoroutineScope
                }
                // Re-checks the window position on every frame while the scope is active.
                while (coroutines.Builders.isActive(scope)) {
                    val callback = platform.e_2.c
                    holder = scope
                    label = 1
                    // A context holding a y1_2.a element is rejected before each wait.
                    if (getContext().get(y1_2.a) != null) {
                        throw ClassCastException()
                    }
                    // When the wait suspends, the loop breaks only to return the marker; the
                    // resume comes back at label 1 above, runs that frame's check and re-enters
                    // the loop.
                    if (compose.SnapshotStateKt.monotonicFrameClock(getContext()).L(callback, this) === suspended) {
                        outcome = suspended
                        break
                    }
                    val layout = captured as platform.PopupLayout
                    // location is layout.E itself, reused. The old coordinates must be copied out
                    // before getLocationOnScreen overwrites the array.
                    val location = layout.E
                    val x = location[0]
                    val y = location[1]
                    layout.p.getLocationOnScreen(location)
                    if (x == location[0] && y == location[1]) {
                        continue
                    }
                    layout.k()
                }
                return outcome
            }

            // Id 6 waits on a cancellable continuation bound to this frame. After p(), it calls
            // d() on owner.a, stores a textinput.c0_2 built from owner and that state in owner.b,
            // and passes an e1_2 of 5, the session and the node to s on the continuation.
            6 -> {
                val suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    holder as z1_2
                    results.ResultKt.throwOnFailure(obj)
                } else {
                    results.ResultKt.throwOnFailure(obj)
                    val session = holder as z1_2
                    val node = captured as platform.AndroidNode
                    holder = session
                    label = 1
                    val continuation = coroutines.CancellableContinuationImpl(1, serial.SerializersKt.E(this))
                    continuation.p()
                    val owner = node.b
                    val state = owner.a
                    state.d()
                    // state.d() runs and the pending value is stored in owner.b before the handler
                    // is attached, so the handler observes them.
                    val pending = textinput.c0_2(owner, state)
                    owner.b.set(pending)
                    continuation.s(nodes.e1_2(5, session, node))
                    // A result from o() that is not the marker falls through to the throw below,
                    // just as a normal resume at label 1 does.
                    if (continuation.o() === suspended) {
                        return suspended
                    }
                }
                // The wait has no normal completion. If it resumes without an exception, this
                // throws.
                throw androidx.fragment.app.NoWhenBranchMatchedException()
            }

            // Id 7 waits on flows.h0_2.k with recomposer.t, a ParameterDefault(2, null, 4) and
            // this frame, then returns Unit after the tag step below.
            7 -> {
                val recomposer = holder as Recomposer
                val view = captured as View
                val suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    // This check sits outside the try, so a failure passed in at label 0 skips the
                    // tag clearing; a failed resume at label 1 is rethrown inside the try and does
                    // clear the tag.
                    results.ResultKt.throwOnFailure(obj)
                }
                try {
                    if (label != 0) {
                        results.ResultKt.throwOnFailure(obj)
                    } else {
                        label = 1
                        val done = flows.h0_2.k(recomposer.t, lambdas.ParameterDefault(2, null, 4), this)
                        if (done === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    // The composition context tag is cleared only while it still refers to this
                    // recomposer. This runs on both failure and completion, so a view bound to
                    // another recomposer keeps its tag.
                    if (AnimationScale.b(view) === recomposer) {
                        view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                    throw e
                }
                if (AnimationScale.b(view) === recomposer) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                return outcome
            }

            // Id 8 collects the SharedFlow receiver into a y2_2 built from the captured
            // MotionDurationScaleImpl and 0.
            8 -> {
                val suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    results.ResultKt.throwOnFailure(obj)
                } else {
                    results.ResultKt.throwOnFailure(obj)
                    val flow: flows.ValueFlow = holder as flows.SharedFlow
                    val collector = y2_2(captured as MotionDurationScaleImpl, 0)
                    label = 1
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                // The collection is not expected to finish. If it does, this throws.
                throw androidx.fragment.app.NoWhenBranchMatchedException()
            }

            // Id 9 first waits one frame on the context's frame clock with a FrameCallback around
            // AwaitFrame(22). Then it asks the a_2 in holder for a flow through i() and collects
            // that flow into a y2_2 built from the captured ContentCaptureSessionCompat and 1.
            9 -> {
                val suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        // A resume at label 2 always throws. The collect started at 1012 never
                        // completes normally.
                        throw f_2.g(obj)
                    }
                    results.ResultKt.throwOnFailure(obj)
                } else {
                    results.ResultKt.throwOnFailure(obj)
                    val callback = AwaitFrame(22)
                    label = 1
                    if (compose.SnapshotStateKt.monotonicFrameClock(getContext()).L(snapshots.FrameCallback(callback, 1), this) === suspended) {
                        return suspended
                    }
                }
                // i() is called only after the frame wait, on both the direct and the resumed
                // path, and never at the very start.
                val flow: flows.z_2? = (holder as platform.a_2).i()
                // A null flow ends the coroutine once the first wait is over, without collecting.
                if (flow == null) {
                    return outcome
                }
                val collector = y2_2(captured as platform.ContentCaptureSessionCompat, 1)
                label = 2
                // The result of this call is ignored and the frame always reports suspension. The
                // final outcome arrives through the resume at label 2.
                flows.g0_2.i(flow as flows.g0_2, collector, this)
                outcome = suspended
                return outcome
            }

            10 -> {
                val cursor = captured as platform.CursorBlink
                val suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                // step copies the entry label so the try block can tell the first run, 0, from a
                // resume after each wait; label 1, the end of the join, also maps to 0, which
                // starts the cursor at 1f.
                val step: Int
                when (label) {
                    0 -> {
                        results.ResultKt.throwOnFailure(obj)
                        // Nothing is shown until the optional job is joined. A null job skips
                        // straight to step 0.
                        val job = holder as Job?
                        if (job != null) {
                            label = 1
                            if (coroutines.Builders.join(job, this) === suspended) {
                                return suspended
                            }
                        }
                        // With no job the body goes straight on; when cursor.a is true the value
                        // is 1f at 0 ms, 0f at 500 ms, 1f at 1000 ms, 0f at 1500 ms, and so on.
                        step = 0
                    }
                    1 -> {
                        results.ResultKt.throwOnFailure(obj)
                        step = 0
                    }
                    // Labels 2 to 4 are resumes into the body below. 3 follows the 500 ms wait at
                    // 1f, 4 follows the wait at 0f, and 2 is the wait that never completes
                    // normally.
                    2, 3, 4 -> step = label
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Any throw, including cancellation, sets the value to 0f before it propagates. A
                // cancelled blink therefore ends at 0f, not 1f.
                try {
                    if (step == 2) {
                        results.ResultKt.throwOnFailure(obj)
                        throw androidx.fragment.app.NoWhenBranchMatchedException()
                    }
                    if (step == 4) {
                        results.ResultKt.throwOnFailure(obj)
                        // After the hidden 500 ms wait the value returns to 1f, and the loop then
                        // waits 500 ms before hiding again.
                        cursor.c.h(1.0f)
                    }
                    if (step == 0) {
                        cursor.c.h(1.0f)
                        // When cursor.a is false, the value stays at 1f and the body parks at
                        // label 2. That resume only throws, so the blink loop never starts.
                        if (!cursor.a) {
                            label = 2
                            coroutines.Builders.awaitCancellation(this)
                            return suspended
                        }
                    }
                    if (step != 3) {
                        label = 3
                        // The first 500 ms at 1f comes before the first hide.
                        if (coroutines.Builders.delay(500L, this) === suspended) {
                            return suspended
                        }
                    } else {
                        results.ResultKt.throwOnFailure(obj)
                    }
                    // Blink: hidden for 500 ms, then visible for 500 ms.
                    do {
                        cursor.c.h(0.0f)
                        label = 4
                        if (coroutines.Builders.delay(500L, this) === suspended) {
                            return suspended
                        }
                        cursor.c.h(1.0f)
                        label = 3
                    } while (coroutines.Builders.delay(500L, this) !== suspended)
                    // This is reached only when the 500 ms delay in the loop condition suspends;
                    // its resume comes back at label 3, whose path goes straight to the 0f step of
                    // the loop.
                    return suspended
                } catch (e: Throwable) {
                    cursor.c.h(0.0f)
                    throw e
                }
            }

            // Id 11 passes the j_2 from holder, the d.l_2 from capture and this frame to i2.a.
            11 -> {
                val suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // The only resume path throws, so this body never completes normally.
                    throw f_2.g(obj)
                }
                results.ResultKt.throwOnFailure(obj)
                val handler = holder as platform.j_2
                val dispatcher = captured as d.l_2
                label = 1
                // The result is ignored and the frame always reports suspension. Completion
                // arrives only through the resume at label 1.
                i2.a(handler, dispatcher, this)
                return suspended
            }

            // Id 12 calls b on host.f with 0 minus that object's b, so a current 120f sends -120f.
            // After that call it sets the MutableState in host.c.b to false and runs the captured
            // Runnable.
            12 -> {
                val host = holder as platform.ComposeScrollCaptureCallback
                val suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // A failed call is rethrown on resume before the reset, so the state keeps its
                    // value and the Runnable does not run.
                    results.ResultKt.throwOnFailure(obj)
                } else {
                    results.ResultKt.throwOnFailure(obj)
                    val animatable = host.f
                    label = 1
                    // The argument is 0 minus the current b. The flag is reset and the Runnable
                    // runs only once this call completes.
                    val done = animatable.b(0.0f - animatable.b, this)
                    if (done === suspended) {
                        return suspended
                    }
                }
                (host.c.b as compose.MutableState<Any?>).setValue(false)
                (captured as Runnable).run()
                return outcome
            }

            // Id 13 passes a non-null TextClassifier from holder to the captured block; with a
            // null classifier it returns null at once and never suspends.
            13 -> {
                var coroutineSingletons: Any? = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    results.ResultKt.throwOnFailure(obj)
                    coroutineSingletons = obj
                } else {
                    results.ResultKt.throwOnFailure(obj)
                    val c1 = holder as TextClassifier?
                    if (c1 != null) {
                        val block = captured as coroutines.SuspendLambda
                        label = 1
                        val invoke = (block as lambdas.AnyFunction2).invoke(c1, this)
                        // A result returned without suspending is passed straight back. A later
                        // resume at label 1 returns the resumed value instead.
                        if (invoke !== coroutineSingletons) {
                            coroutineSingletons = invoke
                        }
                    } else {
                        coroutineSingletons = null
                    }
                }
                return coroutineSingletons
            }

            // Ids 14 and 15 share this body: each passes its captured Interaction to b on the
            // MutableInteractionSource in holder and returns Unit once that call completes.
            14 -> {
                val suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    results.ResultKt.throwOnFailure(obj)
                } else {
                    results.ResultKt.throwOnFailure(obj)
                    val source = holder as foundation.MutableInteractionSource
                    val interaction = captured as foundation.Interaction
                    label = 1
                    if (source.b(interaction, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            // Same steps as id 14.
            15 -> {
                val suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    results.ResultKt.throwOnFailure(obj)
                } else {
                    results.ResultKt.throwOnFailure(obj)
                    val source = holder as foundation.MutableInteractionSource
                    val interaction = captured as foundation.Interaction
                    label = 1
                    if (source.b(interaction, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            // Id 16 collects node.s.a() into an InteractionCollector of kind 3 and returns Unit
            // when the collection returns; a resume only rethrows a failure.
            16 -> {
                val node = captured as material.RippleNode
                val suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    results.ResultKt.throwOnFailure(obj)
                } else {
                    results.ResultKt.throwOnFailure(obj)
                    val scope = holder as coroutines.CoroutineScope
                    val flow = node.s.a()
                    // The collector gets both the node and the receiver scope.
                    val collector = InteractionCollector(3, node, scope)
                    label = 1
                    if (flow.collect(collector, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            // Id 17 runs animateTo on the StateLayer's c, which must be a motion.Animatable;
            // otherwise the cast throws before the label changes.
            17 -> {
                val suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    results.ResultKt.throwOnFailure(obj)
                } else {
                    results.ResultKt.throwOnFailure(obj)
                    val animatable = (holder as material.StateLayer).c as motion.Animatable
                    // The animation always targets 0f, using the captured spec.
                    val target = 0.0f
                    val spec = captured as motion.AnimationSpecOfFloat
                    label = 1
                    if (animateTo(animatable, target, spec, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            // Id 18 calls d on the captured BodyFactory with the EvalContext receiver, like id 0
            // does with a ScriptBlock, but only after the z() check; a refused runtime throws
            // while label is still 0.
            18 -> {
                var coroutineSingletons: Any? = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    results.ResultKt.throwOnFailure(obj)
                    coroutineSingletons = obj
                } else {
                    results.ResultKt.throwOnFailure(obj)
                    val runtime = holder as EvalContext
                    if (runtime.z()) {
                        // Runtimes for which z() is true are refused before the function is
                        // called. The message gives the reason.
                        throw IllegalStateException("Synchronous invocation is only available in runtimes with suspending calls disabled. See ScriptRuntime.isSuspendAllowed")
                    }
                    val function = captured as BodyFactory
                    label = 1
                    val value = function.d(runtime, this)
                    if (value !== coroutineSingletons) {
                        coroutineSingletons = value
                    }
                }
                return coroutineSingletons
            }

            // Ids 19 to 26 and 28 run in the private functions above, which read and write the
            // same label, holder and capture as the bodies here.
            19 -> return receiveWhileLaunched(obj)

            20 -> return processChannelLoop(obj)

            21 -> return runUserInput(obj)

            22 -> return joinThenRun(obj)

            23 -> return collectInteractions(obj)

            24 -> return awaitDismissTimeout(obj)

            25 -> return invokeWithMessage(obj)

            26 -> return collectIntoList(obj)

            // Id 27 has the same shape as id 0: the result of u on the captured Constructors' f,
            // whether it comes at once or on resume, is the body's result.
            27 -> {
                var coroutineSingletons: Any? = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    results.ResultKt.throwOnFailure(obj)
                    coroutineSingletons = obj
                } else {
                    results.ResultKt.throwOnFailure(obj)
                    val runtime = holder as EvalContext
                    // Only the f part of the captured value runs, with the runtime as its
                    // receiver.
                    val body = (captured as interp.Constructors).f
                    label = 1
                    val value = body.u(runtime, this)
                    if (value !== coroutineSingletons) {
                        coroutineSingletons = value
                    }
                }
                return coroutineSingletons
            }

            28 -> return collectFlow(obj)

            else -> {
                // This branch, id 29, swaps the usual roles: holder holds the block, and capture
                // holds the v9.h_2 value passed to it.
                var coroutineSingletons: Any? = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    results.ResultKt.throwOnFailure(obj)
                    coroutineSingletons = obj
                } else {
                    results.ResultKt.throwOnFailure(obj)
                    // The block runs with the captured session as its argument, and its result is
                    // returned unchanged.
                    val block = holder as lambdas.AnyFunction2
                    val session = captured as v9.h_2
                    label = 1
                    val value = block.invoke(session, this)
                    if (value !== coroutineSingletons) {
                        coroutineSingletons = value
                    }
                }
                return coroutineSingletons
            }
        }
    }
}
