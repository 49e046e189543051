// SuspendLambda, CoroutineSingletons and Result's value are internal to kotlin-stdlib.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package androidx.room

import coroutines.Continuation
import android.view.View
import androidx.lifecycle.LifecycleOwner
import intrinsics.CoroutineSingletons
import coroutines.SuspendLambda
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import lambdas.Function1
import lambdas.Function2
import lambdas.Function4
import app.kotlin.results.ResultKt
import app.builtins.Value
import app.builtins.ReferenceException
import coroutines.CoroutineScope
import coroutines.Deferred
import coroutines.Job
import stdlib.Unit as UnitValue
import app.builtins.q
import sync.d
import sync.f
import platform.b
import platform.h
import interp.f
import interp.m
import interp.u
import interp.b
import interp.F
import interp.a
import compose.a
import compose.monotonicFrameClock
import coroutines.withContext
import coroutines.await
import coroutines.launch
import interp.G
import interp.K
import interp.y
import channels.C
import channels.b
import channels.c
import channels.w

/**
 * One suspend lambda of arity 2 that serves several bodies, chosen by caseId, which is fixed at
 * construction. label is the resume point, and stateA–stateD carry locals across suspensions;
 * their meaning depends on the case and the label.
 */
class SuspendLambdaCases : SuspendLambda, Function2 {

    /**
     * Resume point of the running body. Each body sets it just before a call that may suspend, so
     * the next invokeSuspend on this instance enters the matching branch. Bodies start at 0, and a
     * label their case does not know throws.
     */
    @JvmField
    var label: Int = 0

    /**
     * Cases 1 and 5 receive the invoke value here, the CoroutineScope. The others use it to keep
     * an iterator, job, lock or other local across a suspension.
     */
    @JvmField
    var stateA: Any? = null

    /**
     * Set once by the constructor: cases 0, 3 and 4 each have a constructor that fixes it, and the
     * others take it as the last parameter. create passes it on, so every copy runs the same body.
     */
    @JvmField
    val caseId: Int

    /**
     * Cases 2 and 7 receive the invoke value here, and case 0 keeps the RoomDatabase here for its
     * whole run.
     */
    @JvmField
    var stateB: Any? = null

    /**
     * Holds the observer in case 0, the Recomposer in case 1, the channel in case 2 and the try
     * block in case 7 until the body reuses the slot.
     */
    @JvmField
    var stateC: Any? = null

    /**
     * Holds the lifecycle owner in case 1, the catch variable name in case 7 and the invoke value
     * in cases 3 and 6. Case 4 keeps its function here until label 0 moves it to stateA.
     */
    @JvmField
    var stateD: Any? = null

    /**
     * argA and argB are assigned only by constructors and never changed afterwards, so a body can
     * reread them after any suspension without saving them.
     */
    @JvmField
    val argB: Any?

    @JvmField
    val argA: Any?

    constructor(
        db: RoomDatabase?,
        observer: InvalidationObserver?,
        signals: channels.Channel?,
        callable: Callable<*>?,
        results: channels.Channel?,
        completion: Continuation?,
    ) : super(2, completion) {
        // For this case argA holds the results channel and argB the callable, which is the reverse
        // of the parameter order. create relies on this layout.
        caseId = 0
        // Case 0 keeps db, observer and signals in stateB to stateD for its whole run and uses
        // only stateA and label for its own locals.
        stateB = db
        stateC = observer
        stateD = signals
        argB = callable
        argA = results
    }

    /**
     * Used by cases 6 and 8.
     */
    constructor(first: Any?, second: Any?, completion: Continuation?, caseId: Int) : super(2, completion) {
        // All four state slots start null here. Case 6 later receives the invoke value in stateD,
        // and case 8 fills the slots only before it suspends.
        this.caseId = caseId
        argA = first
        argB = second
    }

    /**
     * Used by cases 2 and 7.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: Continuation?,
        caseId: Int,
    ) : super(2, completion) {
        // For case 7 this gives stateC the try block, stateD the catch name, argA the catch block
        // and argB the finally block. For case 2 it gives stateC the channel and stateD the
        // Animatable, with the two AnyState values in argA and argB.
        this.caseId = caseId
        stateC = first
        stateD = second
        argA = third
        argB = fourth
    }

    /**
     * Used by cases 1 and 5.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        completion: Continuation?,
        caseId: Int,
    ) : super(2, completion) {
        // For case 1 this gives stateB the holder of the scale consumer, stateC the Recomposer,
        // stateD the lifecycle owner, argA the lifecycle observer and argB the View. Case 5 keeps
        // the PointerScope in stateB and its four functions in stateC, stateD, argA and argB.
        this.caseId = caseId
        stateB = first
        stateC = second
        stateD = third
        argA = fourth
        argB = fifth
    }

    constructor(
        function: Function4?,
        firstOperand: interp.Expr?,
        secondOperand: interp.Expr?,
        completion: Continuation?,
    ) : super(2, completion) {
        // Case 4 keeps the function in stateD, and the receiver arrives later through create in
        // stateC.
        caseId = 4
        stateD = function
        argA = firstOperand
        argB = secondOperand
    }

    constructor(mutatorMutex: foundation.MutatorMutex?, block: Function1?, completion: Continuation?) : super(2, completion) {
        // Case 3 takes its CoroutineScope from the invoke value, which create stores in stateD.
        caseId = 3
        argA = mutatorMutex
        argB = block
    }

    /**
     * Each branch copies the captured arguments into a fresh instance and stores the invoke value
     * in the slot its body reads: stateA for cases 1 and 5, stateB for 2 and 7, stateC for 4,
     * stateD for 3 and 6. Case 0 and the default case drop it.
     */
    override fun create(value: Any?, p1: kotlin.coroutines.Continuation<*>): Continuation {
        // The continuation is narrowed to the program's own Continuation type so that the
        // constructors can take it. Every branch returns a new instance and leaves this one
        // unchanged.
        val completion = p1 as Continuation?
        when (caseId) {
            // The invoke value is not stored for case 0, whose body reads only the captured
            // database, observer, channels and callable.
            0 -> return SuspendLambdaCases(
                stateB as RoomDatabase?,
                stateC as InvalidationObserver?,
                stateD as channels.Channel?,
                argB as Callable<*>?,
                argA as channels.Channel?,
                completion,
            )
            1 -> {
                // Passing stateB, stateC, stateD, argA and argB in this order to the five-argument
                // constructor gives the copy the same layout as this instance.
                val copy = SuspendLambdaCases(stateB, stateC, stateD, argA, argB, completion, 1)
                copy.stateA = value
                return copy
            }
            2 -> {
                // The four-argument constructor puts first and second back in stateC and stateD,
                // and third and fourth in argA and argB, so this order keeps the layout.
                val copy = SuspendLambdaCases(stateC, stateD, argA, argB, completion, 2)
                copy.stateB = value
                return copy
            }
            3 -> {
                // The constructor for case 3 fixes caseId itself, so no id is passed.
                val copy = SuspendLambdaCases(argA as foundation.MutatorMutex?, argB as Function1?, completion)
                copy.stateD = value
                return copy
            }
            4 -> {
                val copy = SuspendLambdaCases(stateD as Function4?, argA as interp.Expr?, argB as interp.Expr?, completion)
                copy.stateC = value
                return copy
            }
            5 -> {
                val copy = SuspendLambdaCases(stateB, stateC, stateD, argA, argB, completion, 5)
                copy.stateA = value
                return copy
            }
            6 -> {
                // Case 6 keeps only argA and argB, and any state slot this instance set while
                // running is not copied.
                val copy = SuspendLambdaCases(argA, argB, completion, 6)
                copy.stateD = value
                return copy
            }
            7 -> {
                val copy = SuspendLambdaCases(stateC, stateD, argA, argB, completion, 7)
                copy.stateB = value
                return copy
            }
            else -> return SuspendLambdaCases(argA, argB, completion, 8)
        }
    }

    /**
     * Every call runs on a new instance, so the label and state slots of separate calls never mix.
     * The Unit argument only starts each body at label 0.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as kotlin.coroutines.Continuation<*>) as SuspendLambdaCases).invokeSuspend(Result.success(UnitValue.INSTANCE))

    /**
     * Returns COROUTINE_SUSPENDED whenever a called function suspends; the resume comes back on
     * this instance with that call's result. An unknown label throws IllegalStateException.
     */
    override fun invokeSuspend(p0: Result<Any?>): Any? {
        // At label 0 p0 is the Unit from invoke, and on a resume it is the outcome of the call
        // that suspended. Each branch passes it to ResultKt.throwOnFailure before use, so a failed
        // call is rethrown at the point where it resumes.
        val result: Any? = p0.value
        // Returned by case 6 when the entries run out, and added by the default case for jobs that
        // are not Deferred.
        val undefinedValue = app.builtins.Undefined
        // caseId picks the body and label picks the point inside it, and the same label number
        // means different things in different cases.
        when (caseId) {
            0 -> {
                // Re-runs the callable for every signal on the channel and sends each result on;
                // the observer is removed again on every way out.
                val observer = stateC as InvalidationObserver
                // Both values are read again at every entry from stateC and stateB, which case 0
                // never overwrites, so every resume can still remove the observer.
                val db = stateB as RoomDatabase
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                var hasNext: Any? = null
                // step 0 asks iterator.b for the has-next flag, and step 1 acts on that flag.
                // Label 1 enters at step 1 with the flag as the resumed value, while labels 0 and
                // 2 enter at step 0.
                var step = 0
                // Label 0 registers the observer before the iterator exists. Label 1 resumes after
                // the has-next wait, and label 2 resumes after a send and goes back to waiting.
                val iterator: channels.ChannelIterator = when (label) {
                    // At label 0 the body has not suspended yet, so the observer is added only
                    // once per run.
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // From this point on, every path out must remove the observer, including a
                        // failure while creating the iterator.
                        db.invalidationTracker.addObserver(observer)
                        try {
                            channels.ChannelIterator(stateD as channels.Channel)
                        } catch (t: Throwable) {
                            db.invalidationTracker.removeObserver(observer)
                            throw t
                        }
                    }
                    // Label 1 resumes with the answer from iterator.b, which step 1 reads as a
                    // Boolean.
                    1 -> {
                        val resumed = stateA as channels.ChannelIterator
                        try {
                            ResultKt.throwOnFailure(result)
                        } catch (t: Throwable) {
                            db.invalidationTracker.removeObserver(observer)
                            throw t
                        }
                        hasNext = result
                        step = 1
                        resumed
                    }
                    // Label 2 resumes after the send on argA has completed. Its value is not
                    // needed, so the loop returns to step 0 for the next signal.
                    2 -> {
                        val resumed = stateA as channels.ChannelIterator
                        try {
                            ResultKt.throwOnFailure(result)
                        } catch (t: Throwable) {
                            db.invalidationTracker.removeObserver(observer)
                            throw t
                        }
                        resumed
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Example of one round: a signal arrives and iterator.b gives true, so the
                // callable runs once and its value is sent. The loop then asks again, and a false
                // answer ends the flow after the observer is removed.
                while (true) {
                    if (step == 0) {
                        val next = try {
                            // The iterator is saved before each possible suspension, so a resume
                            // at either label finds it in stateA.
                            stateA = iterator
                            label = 1
                            // iterator.b either returns the suspension marker, in which case the
                            // flag arrives later through label 1, or returns the flag at once and
                            // the loop continues without leaving.
                            iterator.b(this)
                        } catch (t: Throwable) {
                            db.invalidationTracker.removeObserver(observer)
                            throw t
                        }
                        if (next === suspended) {
                            return suspended
                        }
                        hasNext = next
                        step = 1
                    } else {
                        val sent = try {
                            // A false flag leaves the loop through break, which skips the catch
                            // and reaches the normal exit that removes the observer.
                            if (!(hasNext as Boolean)) {
                                break
                            }
                            // The received element itself is not used; each signal only triggers a
                            // new call to the callable.
                            iterator.c()
                            // A throwing callable removes the observer and ends the flow with that
                            // exception.
                            val value = (argB as Callable<*>).call()
                            stateA = iterator
                            label = 2
                            (argA as channels.Channel).C(this, value)
                        } catch (t: Throwable) {
                            db.invalidationTracker.removeObserver(observer)
                            throw t
                        }
                        if (sent === suspended) {
                            return suspended
                        }
                        // The send finished without suspending, so the loop waits for the next
                        // signal at once.
                        step = 0
                    }
                }
                // Normal exit, reached when the iterator reports no more elements.
                db.invalidationTracker.removeObserver(observer)
                return UnitValue.INSTANCE
            }
            1 -> {
                // Keeps the scale consumer updated while the recomposer runs; the job is cancelled
                // and the lifecycle observer removed on every way out.
                val lifecycleObserver = argA as platform.z2?
                val lifecycleOwner = stateD as LifecycleOwner
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                // Errors are collected instead of thrown, so the scale job is cancelled and the
                // lifecycle observer removed before the error leaves.
                var durationScaleJob: Job? = null
                var failure: Throwable? = null
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // At label 0 the scope is the invoke value that create stored in stateA,
                        // and it is the scope the duration scale collector is launched in.
                        val scope = stateA as CoroutineScope?
                        try {
                            // stateB holds a holder whose field a carries the scale consumer. When
                            // it is null, no scale value is pushed and no job is launched.
                            val scaleConsumer = (stateB as kotlin.jvm.internal.Ref.ObjectRef<*>).element as platform.MotionDurationScaleImpl?
                            if (scaleConsumer != null) {
                                // The flow comes from the View's application context, and its
                                // current value is read as a Number and converted to Float.
                                val scaleFlow = platform.AnimationScale.a((argB as View).context.applicationContext)
                                // The current value is pushed at once, so the consumer has a value
                                // before the launched collector delivers any.
                                val scale = (scaleFlow.value as Number).toFloat()
                                scaleConsumer.a_3.h(scale)
                                // The launch is the last step of the try. When it returns, the job
                                // is set. When anything before it or in it throws, there is no job
                                // to cancel.
                                durationScaleJob = coroutines.Builders.launch(scope, null, null, lambdas.CollectScale(scaleFlow, scaleConsumer, null, 8), 3)
                            }
                        } catch (t: Throwable) {
                            durationScaleJob = null
                            failure = t
                        }
                        // The recomposer only runs when setup succeeded. After a setup failure the
                        // body goes straight to the cleanup and then rethrows.
                        if (failure == null) {
                            val outcome = try {
                                val recomposer = stateC as compose.Recomposer
                                // The job is kept in stateA because the local variable does not
                                // survive a suspension, and the cleanup below needs it at label 1.
                                stateA = durationScaleJob
                                // label 1 is set before withContext so that a suspended run
                                // resumes in the label 1 branch with its outcome.
                                label = 1
                                val block = compose.RunRecomposer(recomposer, null)
                                val frameClock = compose.SnapshotStateKt.monotonicFrameClock(context)
                                // withContext gets recomposer.a, the RecomposeWithClock block and
                                // this continuation. Its outcome is only compared with the
                                // suspension marker and is otherwise unused.
                                coroutines.Builders.withContext(recomposer.a, lambdas.RecomposeWithClock(recomposer, block, frameClock, null, 13), this)
                            } catch (t: Throwable) {
                                failure = t
                                null
                            }
                            // Only a real suspension returns here; a failure or a completed run
                            // falls through to the cleanup.
                            if (failure == null && outcome === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> {
                        // On resume the job comes back from stateA, and the scope that stateA held
                        // at label 0 is no longer needed.
                        durationScaleJob = stateA as Job?
                        try {
                            // A failed recomposer run is saved in failure rather than thrown, so
                            // the cleanup below still cancels the job and removes the observer.
                            ResultKt.throwOnFailure(result)
                        } catch (t: Throwable) {
                            failure = t
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // This cleanup runs on success, on failure and on resumption alike; the saved
                // failure is rethrown only afterwards.
                durationScaleJob?.cancel(null)
                lifecycleOwner.lifecycle.b(lifecycleObserver)
                if (failure != null) {
                    throw failure
                }
                // Unit is returned only when neither the setup nor the recomposer run failed.
                return UnitValue.INSTANCE
            }
            2 -> {
                // Launches a handler for each received element; an element that is already
                // waiting in the channel replaces the one just received.
                val channel: channels.ReceiveChannel = stateC as channels.Channel
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                var hasNext: Any? = null
                // step 0 asks iterator.b for the has-next flag, and step 1 handles one element.
                // Label 1 re-enters at step 1 with the flag.
                var step: Int
                val iterator: channels.ChannelIterator
                val scope: CoroutineScope?
                when (label) {
                    // Label 0 creates the iterator over the channel in stateC and takes the scope
                    // from stateB, where create stored the invoke value.
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        scope = stateB as CoroutineScope?
                        iterator = channel.iterator()
                        step = 0
                    }
                    // After a suspended iterator.b, the iterator and the scope come back from
                    // stateA and stateB.
                    1 -> {
                        iterator = stateA as channels.ChannelIterator
                        scope = stateB as CoroutineScope?
                        ResultKt.throwOnFailure(result)
                        hasNext = result
                        step = 1
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                while (true) {
                    if (step != 0) {
                        // A false flag ends the body with Unit, and handlers launched earlier are
                        // not awaited.
                        if (!(hasNext as Boolean)) {
                            return UnitValue.INSTANCE
                        }
                        // When the lookup returns non-null, the element received here is dropped,
                        // and each loop pass launches exactly one handler.
                        val received = iterator.c()
                        val latest = channels.o_2.a(channel.w())
                        // Example: if element A is received and the lookup gives B, the handler
                        // launched on this pass gets B, and A is never passed to any handler.
                        val element = latest ?: received
                        // The launch is not awaited: the loop goes straight back to waiting for
                        // the next element, so handlers can run at the same time.
                        coroutines.Builders.launch(
                            scope,
                            null,
                            null,
                            d.l_2(element, stateD as motion.Animatable?, argA as compose.AnyState?, argB as compose.AnyState?, null, 5),
                            3,
                        )
                        step = 0
                    } else {
                        // scope is stored again before each suspension, because resuming at label
                        // 1 reads it back from stateB.
                        stateB = scope
                        stateA = iterator
                        // Label 1 is set before iterator.b, so a suspended wait resumes in the
                        // label 1 branch with the flag.
                        label = 1
                        // The result is used as a Boolean: false ends the loop and returns.
                        hasNext = iterator.b(this)
                        if (hasNext === suspended) {
                            return suspended
                        }
                        step = 1
                    }
                }
            }
            3 -> {
                // Installs a new mutator in place of the current one, then runs the block
                // while holding the mutex.
                var mutatorMutex = argA as foundation.MutatorMutex
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val mutex: sync.a_2
                val mutator: foundation.Mutator
                var block: Any? = null
                // runBlock is set once the mutex is held and the block has not yet run. That is
                // the case after label 0 takes the lock at once and on a resume at label 1.
                var runBlock = false
                var blockResult: Any? = null
                // failure collects an error from the block, so the slot is cleared and f(null) is
                // called on the mutex before the error is rethrown.
                var failure: Throwable? = null
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // The scope is the invoke value that create stored in stateD.
                        val scope = stateD as CoroutineScope
                        // The scope's context must contain an element under coroutines.JobKey.Key; if it does
                        // not, this throws NullPointerException before any mutator is installed.
                        val job = scope.coroutineContext.get(coroutines.JobKey.Key)!!
                        // The new Mutator is built from this coroutine's Job, the element found
                        // under coroutines.JobKey.Key.
                        mutator = foundation.Mutator(job as Job)
                        // mutatorMutex.a is the slot for the current mutator. It is read once, and
                        // the loop below works on that reference.
                        val currentMutator = mutatorMutex.a
                        var replaced: foundation.Mutator? = null
                        // The inner loop retries the swap while the slot still holds the value
                        // just read; if another caller has changed it, the outer loop reads the
                        // slot again and starts over.
                        replace@ while (true) {
                            // replaced is null when no mutator is installed, and then nothing is
                            // cancelled after the swap.
                            replaced = currentMutator.get() as foundation.Mutator?
                            if (replaced != null) {
                                val defaultPriority = foundation.MutatePriority.Default
                                if (defaultPriority.compareTo(defaultPriority) < 0) {
                                    throw CancellationException("Current mutation had a higher priority")
                                }
                            }
                            do {
                                if (currentMutator.compareAndSet(replaced, mutator)) {
                                    break@replace
                                }
                            } while (currentMutator.get() === replaced)
                        }
                        if (replaced != null) {
                            // The old mutator is cancelled only after the swap, so the slot passes
                            // directly from the old mutator to the new one.
                            replaced.a.cancel(foundation.MutationInterruptedException("Mutation interrupted"))
                        }
                        // lock is taken from mutatorMutex.b and is the same object later released
                        // through f(null).
                        val lock = mutatorMutex.b
                        block = argB
                        // Layout for label 1: stateD holds the mutator, stateA the lock, stateB
                        // the block and stateC the MutatorMutex.
                        stateD = mutator
                        stateA = lock
                        stateB = block
                        stateC = mutatorMutex
                        label = 1
                        // The mutex is taken only after the new mutator is installed and the old
                        // one is cancelled, so a new caller can interrupt the current holder
                        // before waiting on the lock.
                        if (lock.d(this) === suspended) {
                            return suspended
                        }
                        // lock.d returned without suspending, so the mutex is held and the block
                        // runs now.
                        mutex = lock
                        runBlock = true
                    }
                    // Label 1 resumes once lock.d has completed, and all four values are restored
                    // from the label 1 layout.
                    1 -> {
                        mutatorMutex = stateC as foundation.MutatorMutex
                        block = stateB as Function1?
                        mutex = stateA as sync.a_2
                        mutator = stateD as foundation.Mutator
                        ResultKt.throwOnFailure(result)
                        runBlock = true
                    }
                    // Label 2 resumes after the block itself suspended. Its value or its failure
                    // decides which clearing path runs below.
                    2 -> {
                        mutatorMutex = stateB as foundation.MutatorMutex
                        mutex = stateA as sync.a_2
                        mutator = stateD as foundation.Mutator
                        try {
                            ResultKt.throwOnFailure(result)
                            blockResult = result
                        } catch (t: Throwable) {
                            failure = t
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Labels 0 and 1 run the block here. Label 2 skips this because the block has
                // already run.
                if (runBlock) {
                    try {
                        stateD = mutator
                        stateA = mutex
                        stateB = mutatorMutex
                        // From label 2 on, stateB holds the mutex owner instead of the block, so
                        // the slot layout differs from label 1. The block reference is dropped
                        // here.
                        stateC = null
                        label = 2
                        // The block gets this instance as its continuation, so a suspension inside
                        // it resumes here at label 2.
                        blockResult = (block as Function1).invoke(this)
                    } catch (t: Throwable) {
                        failure = t
                    }
                    // A block that throws goes on to the clearing below instead of returning.
                    if (failure == null && blockResult === suspended) {
                        return suspended
                    }
                }
                val error = failure
                if (error != null) {
                    // On failure the slot is cleared and the error rethrown, but the catch makes
                    // sure f(null) still runs on the mutex before the error leaves.
                    try {
                        val currentMutator = mutatorMutex.a
                        // The empty loop stops when this mutator is cleared, or when the slot
                        // already holds a different mutator that must not be cleared.
                        while (!currentMutator.compareAndSet(mutator, null) && currentMutator.get() === mutator) {
                        }
                        // This throw is caught just below, where f(null) is called on the mutex
                        // and the same error is rethrown. An error from the clearing itself takes
                        // the same path.
                        throw error
                    } catch (t: Throwable) {
                        (mutex as sync.Mutex).f(null)
                        throw t
                    }
                }
                // The success path clears the slot the same way, and the mutex is handed back
                // through f(null) on every exit.
                try {
                    // Example: if another caller installed mutator M2 while the block ran,
                    // compareAndSet fails and get returns M2, so the loop stops and M2 stays in
                    // the slot.
                    val currentMutator = mutatorMutex.a
                    do {
                        if (currentMutator.compareAndSet(mutator, null)) {
                            break
                        }
                    } while (currentMutator.get() === mutator)
                } catch (t: Throwable) {
                    (mutex as sync.Mutex).f(null)
                    throw t
                }
                (mutex as sync.Mutex).f(null)
                // The value returned is the block's own result, given either directly or after a
                // resume at label 2.
                return blockResult
            }
            4 -> {
                // Evaluates both operands, then passes them to the function.
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val function: Any?
                val runtime: interp.EvalContext?
                val first: Any?
                val second: Any?
                if (label == 0 || label == 1) {
                    // receiver is the context passed to u for both operands, and runtime is the
                    // first argument of the final function call.
                    val receiver: interp.EvalContext?
                    if (label == 0) {
                        ResultKt.throwOnFailure(result)
                        // At label 0 the receiver is the invoke value that create stored in
                        // stateC.
                        receiver = stateC as interp.EvalContext?
                        val body = stateD
                        val firstOperand = argA as interp.Expr
                        // At label 1 the receiver is read from stateC and the runtime from stateB;
                        // both hold the same value here.
                        stateC = receiver
                        // Layout for label 1: stateA holds the function, and stateB and stateC
                        // hold the receiver.
                        stateA = body
                        stateB = receiver
                        label = 1
                        // If u on the first operand suspends, the resume enters at label 1 with
                        // that operand's value.
                        val firstValue = firstOperand.u(receiver, this)
                        if (firstValue === suspended) {
                            return suspended
                        }
                        first = firstValue
                        function = body
                        runtime = receiver
                    } else {
                        // Label 1 restores the function, runtime and receiver and takes the first
                        // operand's value from the resumed result.
                        runtime = stateB as interp.EvalContext?
                        function = stateA as Function4?
                        receiver = stateC as interp.EvalContext?
                        ResultKt.throwOnFailure(result)
                        first = result
                    }
                    // The second operand is passed to u only after the first one has its value, so
                    // the order is always first, then second.
                    val secondOperand = argB as interp.Expr
                    // stateC now holds the function instead of the receiver; label 2 reads it with
                    // this meaning.
                    stateC = function
                    // Layout for label 2: stateA holds the runtime and stateB the first value.
                    stateA = runtime
                    stateB = first
                    label = 2
                    val secondValue = secondOperand.u(receiver, this)
                    if (secondValue === suspended) {
                        return suspended
                    }
                    second = secondValue
                } else if (label == 2) {
                    // Label 2 restores the saved first value and takes the second one from the
                    // resumed result. The receiver is not needed any more.
                    first = stateB
                    runtime = stateA as interp.EvalContext?
                    function = stateC as Function4?
                    ResultKt.throwOnFailure(result)
                    second = result
                } else if (label == 3) {
                    // Label 3 resumes after the function suspended, and its result is the result
                    // of the whole body.
                    ResultKt.throwOnFailure(result)
                    return result
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The slots are cleared before the final call so they no longer hold the operands.
                // On resumption, label 3 only returns the function's result.
                stateC = null
                stateA = null
                stateB = null
                // Example: if the first operand gives 1 at once and the second suspends and
                // resumes with 2, the body reaches this point from label 2 and calls the function
                // with runtime, 1 and 2.
                label = 3
                // A suspension marker returned by the function passes straight through, and the
                // later resume lands on label 3.
                return (function as Function4).invoke(runtime, first, second, this)
            }
            5 -> {
                // The PointerScope is read from stateB at every entry, but at label 1 it is not
                // used.
                val inputScope = stateB as pointer.PointerScope?
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // The scope is the invoke value that create stored in stateA.
                        val scope = stateA as CoroutineScope?
                        val pressScope = foundation.l1_2(inputScope)
                        // foundation.l2_2 gets the scope, the four captured functions and the
                        // value from foundation.l1_2 for the same PointerScope, plus a null
                        // continuation.
                        val gestureBlock = foundation.l2_2(
                            scope,
                            stateC as lambdas.Function3?,
                            stateD as Function1?,
                            argA as Function1?,
                            argB as Function1?,
                            pressScope,
                            null,
                        )
                        label = 1
                        // Label 1 is set first, so if foundation.q2_2.b suspends, the resume only
                        // checks for failure.
                        if (foundation.q2_2.b(inputScope, gestureBlock, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // An immediate finish and a resume at label 1 both end here with Unit, and the
                // value from q2_2.b is not used.
                return UnitValue.INSTANCE
            }
            6 -> {
                // Export: rejected when started; the later states declare the exported values
                // and report a module that cannot be found.
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val runtime: interp.EvalContext?
                val moduleName: Any?
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // At label 0 the context comes from stateD, where create stored the invoke
                        // value.
                        var scope = stateD as interp.EvalContext
                        // The walk stops at the first interp.ModuleContext or at a context whose
                        // parent is null.
                        while (scope !is interp.ModuleContext) {
                            scope = scope.parent ?: break
                        }
                        throw interp.SyntaxErrorException("Export is only available from modules", null)
                    }
                    // Label 1 resumes with the exported Value, and nameSource is restored from
                    // stateA.
                    1 -> {
                        val nameSource = stateA as interp.EvalContext
                        runtime = stateD as interp.EvalContext?
                        ResultKt.throwOnFailure(result)
                        val exported = result as Value?
                        stateD = runtime
                        // Only the runtime in stateD is kept across the call to m.
                        stateA = null
                        label = 2
                        // nameSource is no longer needed after this call, so stateA is cleared
                        // before the suspension.
                        val name = nameSource.m(exported, this)
                        if (name === suspended) {
                            return suspended
                        }
                        // m returned without suspending, so its value is the module name and the
                        // lookup below runs at once.
                        moduleName = name
                    }
                    // Label 2 resumes with the module name from m.
                    2 -> {
                        runtime = stateD as interp.EvalContext?
                        ResultKt.throwOnFailure(result)
                        moduleName = result
                    }
                    3 -> {
                        ResultKt.throwOnFailure(result)
                        throw result as ReferenceException
                    }
                    else -> {
                        val module: interp.Module?
                        val scope: interp.EvalContext?
                        val entries: Iterator<*>
                        var declaration: interp.ExportEntry? = null
                        var exported: Any? = null
                        var step: Int
                        when (label) {
                            // Label 4 takes the module and scope from stateA and stateD and starts
                            // a new iterator over the entries in argB, so every entry is visited
                            // from the first one.
                            4 -> {
                                module = stateA as interp.Module?
                                scope = stateD as interp.EvalContext?
                                ResultKt.throwOnFailure(result)
                                entries = (argB as List<*>).iterator()
                                step = 0
                            }
                            // Label 5 resumes with the value from entry.a for the entry kept in
                            // stateC, and step 1 then declares it.
                            5 -> {
                                declaration = stateC as interp.ExportEntry?
                                entries = stateB as Iterator<*>
                                module = stateA as interp.Module?
                                scope = stateD as interp.EvalContext?
                                ResultKt.throwOnFailure(result)
                                exported = result
                                step = 1
                            }
                            // Label 6 resumes after scope.f. Step 2 falls to the else branch and
                            // goes on with the next entry.
                            6 -> {
                                entries = stateB as Iterator<*>
                                module = stateA as interp.Module?
                                scope = stateD as interp.EvalContext?
                                ResultKt.throwOnFailure(result)
                                step = 2
                            }
                            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        // Example with entries X and Y, where only Y has c() true and a name: X is
                        // visited and skipped, Y is declared as a constant under its name, and
                        // then the loop returns undefined.
                        while (true) {
                            when (step) {
                                0 -> {
                                    if (!entries.hasNext()) {
                                        // An empty or fully processed list ends with undefined.
                                        return undefinedValue
                                    }
                                    val entry = entries.next() as interp.ExportEntry
                                    declaration = entry
                                    // Layout for label 5: stateD holds the scope, stateA the
                                    // module, stateB the entry iterator and stateC the current
                                    // entry.
                                    stateD = scope
                                    stateA = module
                                    stateB = entries
                                    stateC = entry
                                    label = 5
                                    // entry.a gets two nulls, the scope and this continuation. A
                                    // suspension resumes at label 5 with its value.
                                    val value = entry.a(null, null, scope, this)
                                    if (value === suspended) {
                                        return suspended
                                    }
                                    exported = value
                                    step = 1
                                }
                                1 -> {
                                    val value = exported as Value?
                                    val entry = declaration as interp.ExportEntry
                                    val name = entry.b()
                                    // Entries whose c() is false or whose name is null are still
                                    // evaluated, but nothing is declared for them.
                                    if (entry.c() && name != null) {
                                        // Every declared name uses interp.EvalScope.Const as its
                                        // kind.
                                        val kind = interp.EvalScope.Const
                                        // The name is converted with interp.ValueHelpers.string
                                        // before it is passed as the key.
                                        val key = interp.ValueHelpers.string(name)
                                        stateD = scope
                                        stateA = module
                                        stateB = entries
                                        // stateC is cleared because the entry is not read again
                                        // once its name and value have been taken.
                                        stateC = null
                                        label = 6
                                        // scope is only required to be non-null when a name is
                                        // actually declared.
                                        if (scope!!.f(key, value, kind, this) === suspended) {
                                            return suspended
                                        }
                                        // step 2 reaches the else branch, which resets step to 0
                                        // for the next entry.
                                        step = 2
                                    } else {
                                        // A skipped entry goes back to step 0 without any
                                        // suspension.
                                        step = 0
                                    }
                                }
                                else -> step = 0
                            }
                        }
                    }
                }
                // moduleName comes from m, either directly after label 1 or as the value resumed
                // at label 2.
                val name = moduleName as String?
                val registered = interp.Realms.realmOf(runtime).y.get(name) as interp.Module?
                val errorType = interp.Realms.realmOf(runtime).G()
                // Example: a name of mod gives "Module with name mod not found", and a null name
                // is concatenated as null.
                val message = interp.ValueHelpers.string("Module with name " + name + " not found")
                val errorArgs = interp.ErrorMessage(message)
                // stateD is cleared because label 3 only throws the resumed value and needs no
                // context.
                stateD = null
                // Label 3 makes the resumed value, the created error, be thrown as a
                // ReferenceException.
                label = 3
                val error = interp.Constructors.construct(errorType, errorArgs, runtime, this)
                if (error === suspended) {
                    return suspended
                }
                // An error constructed without suspension is thrown here. A value that is not a
                // ReferenceException fails the cast with ClassCastException.
                throw error as ReferenceException
            }
            7 -> {
                // try/catch/finally. Steps:
                // 1 try block done, 2 check for ReferenceException, 3 its prototype read,
                // 4 ReferenceException recreated, 5 check for the second error kind, 6 its prototype read,
                // 7 error recreated, 8 run catch block, 9 catch block done,
                // 10 run finally block and return, 11 run finally block and rethrow.
                val catchBlock = argA as interp.Expr?
                val catchName = stateD as String?
                val finallyBlock = argB as interp.Expr?
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                // runtime is the invoke value from stateB. Labels 1 and 3 to 8 read it back from
                // stateB, so each of those suspensions stores it there first.
                val runtime: interp.EvalContext?
                var step = 0
                // pending holds the last call's result. caught is the error waiting for the catch
                // block. failure is the error that will only run the finally block and then be
                // rethrown.
                var pending: Any? = null
                // value is the Value from the try block or the catch block, and the body returns
                // it after any finally block has run.
                var value: Any? = null
                var caught: Throwable? = null
                var failure: Throwable? = null
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        runtime = stateB as interp.EvalContext?
                        try {
                            // The try block is in stateC from construction, and stateB is set to
                            // runtime again before u so that label 1 finds it.
                            val tryBlock = stateC as interp.Expr
                            stateB = runtime
                            label = 1
                            pending = tryBlock.u(runtime, this)
                            if (pending === suspended) {
                                return suspended
                            }
                            step = 1
                        } catch (e: interp.ReturnSignal) {
                            // A ReturnSignal skips the catch entirely: step 11 runs the finally
                            // block and rethrows the signal.
                            failure = e
                            step = 11
                        } catch (t: Throwable) {
                            // Any other Throwable becomes the caught error and starts the checks
                            // at step 2.
                            caught = t
                            step = 2
                        }
                    }
                    // Label 1 resumes with the outcome of the try block, and a failure is sorted
                    // the same way as at label 0.
                    1 -> {
                        runtime = stateB as interp.EvalContext?
                        try {
                            ResultKt.throwOnFailure(result)
                            pending = result
                            step = 1
                        } catch (e: interp.ReturnSignal) {
                            failure = e
                            step = 11
                        } catch (t: Throwable) {
                            caught = t
                            step = 2
                        }
                    }
                    // Resumed after the finally block on the success path: the saved try value is
                    // returned and the finally value is discarded.
                    2 -> {
                        val tryValue = stateB as Value?
                        ResultKt.throwOnFailure(result)
                        result as Value?
                        return tryValue
                    }
                    // Label 3 resumes with the property read from the ReferenceException, which is
                    // restored from stateA for step 3.
                    3 -> {
                        caught = stateA as interp.JsThrowable?
                        runtime = stateB as interp.EvalContext?
                        try {
                            ResultKt.throwOnFailure(result)
                            pending = result
                            step = 3
                        } catch (t: Throwable) {
                            failure = t
                            step = 11
                        }
                    }
                    // Label 4 resumes with the rebuilt error, which step 4 casts to
                    // ReferenceException.
                    4 -> {
                        runtime = stateB as interp.EvalContext?
                        try {
                            ResultKt.throwOnFailure(result)
                            pending = result
                            step = 4
                        } catch (t: Throwable) {
                            failure = t
                            step = 11
                        }
                    }
                    // Label 5 resumes with the property read from the interp.TypeErrorException
                    // kept in stateA.
                    5 -> {
                        caught = stateA as interp.JsThrowable?
                        runtime = stateB as interp.EvalContext?
                        try {
                            ResultKt.throwOnFailure(result)
                            pending = result
                            step = 6
                        } catch (t: Throwable) {
                            failure = t
                            step = 11
                        }
                    }
                    // Label 6 resumes with the rebuilt error, which step 7 casts.
                    6 -> {
                        runtime = stateB as interp.EvalContext?
                        try {
                            ResultKt.throwOnFailure(result)
                            pending = result
                            step = 7
                        } catch (t: Throwable) {
                            failure = t
                            step = 11
                        }
                    }
                    // Labels 7 and 8 both resume after the catch block, one for a named catch and
                    // one for an unnamed catch, so both continue at step 9.
                    7 -> {
                        runtime = stateB as interp.EvalContext?
                        try {
                            ResultKt.throwOnFailure(result)
                            pending = result
                            step = 9
                        } catch (t: Throwable) {
                            failure = t
                            step = 11
                        }
                    }
                    8 -> {
                        runtime = stateB as interp.EvalContext?
                        try {
                            ResultKt.throwOnFailure(result)
                            pending = result
                            step = 9
                        } catch (t: Throwable) {
                            failure = t
                            step = 11
                        }
                    }
                    // Label 9 resumes after the finally block on the catch path, and the catch
                    // block's value saved in stateB is returned.
                    9 -> {
                        val finalValue = stateB as Value?
                        ResultKt.throwOnFailure(result)
                        result as Value?
                        return finalValue
                    }
                    10 -> {
                        val error = stateB as Throwable
                        ResultKt.throwOnFailure(result)
                        result as Value?
                        throw error
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Worked path: the try block throws a ReferenceException whose constructor
                // property already equals G(). Steps 2 and 3 keep it, step 5 finds that it is not
                // an interp.TypeErrorException, step 8 runs the catch, and steps 9 and 10 take its
                // value and run finally.
                while (true) {
                    when (step) {
                        1 -> {
                            try {
                                // A try value that is not a Value fails this cast and is treated
                                // like any other caught error.
                                value = pending as Value?
                            } catch (e: interp.ReturnSignal) {
                                failure = e
                                step = 11
                                continue
                            } catch (t: Throwable) {
                                caught = t
                                step = 2
                                continue
                            }
                            // Without a finally block the try value is returned at once, with no
                            // extra suspension.
                            if (finallyBlock == null) {
                                return value
                            }
                            stateB = value
                            label = 2
                            val done = finallyBlock.u(runtime, this)
                            if (done === suspended) {
                                return suspended
                            }
                            done as Value?
                            return value
                        }
                        2 -> {
                            try {
                                val error = caught
                                // Step 2 only prepares ReferenceException errors, and any other
                                // caught error moves to step 5.
                                if (error !is ReferenceException) {
                                    step = 5
                                    continue
                                }
                                // Layout for label 3: stateB holds the runtime and stateA the
                                // caught error.
                                stateB = runtime
                                stateA = error
                                label = 3
                                // F is called on error.a with the CONSTRUCTOR key, and its result
                                // is compared in step 3.
                                pending = error.a.F(interp.PropertyKeys.CONSTRUCTOR, runtime, this)
                            } catch (t: Throwable) {
                                // Any error raised while the catch is being prepared or run goes
                                // to step 11 rather than back to step 2, so the catch block
                                // handles at most one error and its own failures only pass through
                                // finally.
                                failure = t
                                step = 11
                                continue
                            }
                            if (pending === suspended) {
                                return suspended
                            }
                            step = 3
                        }
                        3 -> {
                            try {
                                // If the value read from the caught error equals the runtime's
                                // G(), the error is kept as it is; otherwise a new error is built
                                // from G() with the same message and replaces it before the catch
                                // block runs.
                                if (pending === interp.Realms.realmOf(runtime).G()) {
                                    step = 5
                                    continue
                                }
                                val errorType = interp.Realms.realmOf(runtime).G()
                                // caught is non-null here because step 3 follows either step 2
                                // with the same error or label 3, which restores it from stateA.
                                val message = caught!!.message
                                // A null message becomes an empty string, so the rebuilt error
                                // always gets a text argument.
                                val text = interp.ValueHelpers.string(message ?: "")
                                val errorArgs = interp.ErrorMessage(text)
                                stateB = runtime
                                // stateA is cleared because the rebuilt error replaces caught once
                                // label 4 resumes.
                                stateA = null
                                label = 4
                                pending = interp.Constructors.construct(errorType, errorArgs, runtime, this)
                            } catch (t: Throwable) {
                                failure = t
                                step = 11
                                continue
                            }
                            if (pending === suspended) {
                                return suspended
                            }
                            step = 4
                        }
                        4 -> {
                            try {
                                // The value the runtime creates must itself be a ReferenceException;
                                // anything else fails the cast and takes the finally-then-rethrow
                                // path.
                                caught = pending as ReferenceException
                            } catch (t: Throwable) {
                                failure = t
                                step = 11
                                continue
                            }
                            // A rebuilt ReferenceException goes straight to the catch block and
                            // skips the interp.TypeErrorException check.
                            step = 8
                        }
                        5 -> {
                            try {
                                val error = caught
                                // An error of neither kind reaches the catch block unchanged.
                                if (error !is interp.TypeErrorException) {
                                    step = 8
                                    continue
                                }
                                stateB = runtime
                                stateA = error
                                label = 5
                                pending = error.a.F(interp.PropertyKeys.CONSTRUCTOR, runtime, this)
                            } catch (t: Throwable) {
                                failure = t
                                step = 11
                                continue
                            }
                            if (pending === suspended) {
                                return suspended
                            }
                            step = 6
                        }
                        6 -> {
                            try {
                                // This is the same check as steps 3 and 4, but for interp.TypeErrorException errors
                                // against the runtime's K().
                                if (pending === interp.Realms.realmOf(runtime).K()) {
                                    step = 8
                                    continue
                                }
                                val errorType = interp.Realms.realmOf(runtime).K()
                                // caught is non-null for the same reason as in step 3, reached
                                // here through step 5 or label 5.
                                val message = caught!!.message
                                val text = interp.ValueHelpers.string(message ?: "")
                                val errorArgs = interp.ErrorMessage(text)
                                stateB = runtime
                                stateA = null
                                label = 6
                                pending = interp.Constructors.construct(errorType, errorArgs, runtime, this)
                            } catch (t: Throwable) {
                                failure = t
                                step = 11
                                continue
                            }
                            if (pending === suspended) {
                                return suspended
                            }
                            step = 7
                        }
                        7 -> {
                            try {
                                // This cast only needs a Throwable, unlike step 4, which requires
                                // a ReferenceException.
                                caught = pending as Throwable
                            } catch (t: Throwable) {
                                failure = t
                                step = 11
                                continue
                            }
                            step = 8
                        }
                        8 -> {
                            // A named catch passes the name, the script value and the catch block
                            // to d.l_2 and runs the result through interp.ValueHelpers.withScope.
                            // An unnamed catch calls u on the catch block with runtime.
                            if (catchName != null) {
                                val scopedBlock = try {
                                    val error = caught
                                    // The catch variable gets the script value an interp.y2_2 already
                                    // carries in b; any other Throwable is converted through
                                    // interp.ValueHelpers.errorValue first.
                                    val jsError = if (error is interp.y2_2) error.b else interp.ValueHelpers.errorValue(error)
                                    val block = d.l_2(catchName, jsError, catchBlock, null, 10)
                                    stateB = runtime
                                    stateA = null
                                    // label is set before the call to J, because J may suspend and
                                    // the resumed value must come back at label 7.
                                    label = 7
                                    block
                                } catch (t: Throwable) {
                                    failure = t
                                    step = 11
                                    continue
                                }
                                pending = try {
                                    // withScope gets this instance as its continuation, so a
                                    // suspension here resumes at label 7.
                                    interp.ValueHelpers.withScope(runtime, null, false, false, false, scopedBlock, this, 31)
                                } catch (t: Throwable) {
                                    failure = t
                                    step = 11
                                    continue
                                }
                            } else {
                                pending = try {
                                    stateB = runtime
                                    stateA = null
                                    label = 8
                                    catchBlock!!.u(runtime, this)
                                } catch (t: Throwable) {
                                    failure = t
                                    step = 11
                                    continue
                                }
                            }
                            if (pending === suspended) {
                                return suspended
                            }
                            step = 9
                        }
                        9 -> {
                            try {
                                // The catch block's result must be a Value?, otherwise the cast
                                // failure runs finally and is rethrown.
                                value = pending as Value?
                            } catch (t: Throwable) {
                                failure = t
                                step = 11
                                continue
                            }
                            step = 10
                        }
                        10 -> {
                            // Without a finally block the catch value is returned at once.
                            if (finallyBlock == null) {
                                return value
                            }
                            // Layout for label 9: stateB holds the value to return.
                            stateB = value
                            label = 9
                            val done = finallyBlock.u(runtime, this)
                            if (done === suspended) {
                                return suspended
                            }
                            done as Value?
                            return value
                        }
                        else -> {
                            // Step 11 is only reached after failure has been set, so the non-null
                            // assertion holds.
                            val error = failure!!
                            // Without a finally block the error is rethrown at once, with no
                            // suspension.
                            if (finallyBlock == null) {
                                throw error
                            }
                            // The pending error is kept in stateB across the finally block; label
                            // 10 rethrows it, and the finally block's own value is dropped.
                            stateB = error
                            // stateA is cleared because label 10 reads only stateB.
                            stateA = null
                            label = 10
                            val done = finallyBlock.u(runtime, this)
                            if (done === suspended) {
                                return suspended
                            }
                            done as Value?
                            throw error
                        }
                    }
                }
            }
            else -> {
                // Waits for every element of the first argument and collects the results;
                // an element that is not a job fails with " is not a Promise".
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val results: MutableCollection<Any?>
                val values: Iterator<*>
                val runtime: interp.EvalContext?
                var awaited: Any? = null
                // step 0 takes the next element, step 1 adds the value awaited from a Deferred,
                // and step 2 adds undefined after a join.
                var step: Int
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // Only the first argument is used, and it must be an Iterable; anything
                        // else fails the cast.
                        val iterable = (argA as List<*>).get(0) as Iterable<*>
                        // runtime comes from argB and is used for every conversion and every error
                        // in the loop.
                        runtime = argB as interp.EvalContext?
                        results = ArrayList(collections.CollectionsKt.collectionSizeOrDefault(iterable, 10))
                        values = iterable.iterator()
                        step = 0
                    }
                    // Label 1 resumes with the error constructed for an element that is not a job,
                    // and throws it.
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        throw result as Throwable
                    }
                    // Label 2 resumes with the awaited value of a Deferred, which step 1 adds.
                    2 -> {
                        @Suppress("UNCHECKED_CAST")
                        results = stateD as MutableCollection<Any?>
                        values = stateC as Iterator<*>
                        runtime = stateA as interp.EvalContext?
                        ResultKt.throwOnFailure(result)
                        awaited = result
                        step = 1
                    }
                    // Label 3 resumes after join. The job has no value to add, so step 2 adds
                    // undefined.
                    3 -> {
                        @Suppress("UNCHECKED_CAST")
                        results = stateD as MutableCollection<Any?>
                        values = stateC as Iterator<*>
                        runtime = stateA as interp.EvalContext?
                        ResultKt.throwOnFailure(result)
                        step = 2
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Example: an input of a Deferred that yields v, followed by a plain job, gives a
                // result list holding v and undefined, in that order.
                while (true) {
                    val element: Any?
                    when (step) {
                        0 -> {
                            if (!values.hasNext()) {
                                // The collected results are returned as a list; an empty input
                                // gives an empty list.
                                return interp.ValueHelpers.array(results as List<*>)
                            }
                            // Each element must be a Value or null, otherwise the cast throws
                            // ClassCastException. q with the runtime gives the object that is
                            // checked for being a Job.
                            val item = values.next() as Value?
                            val promise = item?.q(runtime)
                            // A null element also ends up here: for example, a null item gives the
                            // message "null is not a Promise".
                            if (promise !is Job) {
                                val errorType = interp.Realms.realmOf(runtime).K()
                                // The message is the string form of the q result with the suffix
                                // appended.
                                val message = interp.ValueHelpers.string(promise.toString() + " is not a Promise")
                                val errorArgs = interp.ErrorMessage(message)
                                // All slots are cleared before creating the error; label 1 only
                                // throws the resumed value.
                                stateA = null
                                stateB = null
                                stateC = null
                                stateD = null
                                label = 1
                                val error = interp.Constructors.construct(errorType, errorArgs, runtime, this)
                                if (error === suspended) {
                                    return suspended
                                }
                                // An error constructed without suspension is thrown here directly.
                                throw error as Throwable
                            } else if (promise is Deferred) {
                                // Layout for labels 2 and 3: stateA holds the runtime, stateC the
                                // iterator and stateD the result list.
                                stateA = runtime
                                stateB = results
                                stateC = values
                                // stateB and stateD both hold the results list; resumption reads
                                // it from stateD.
                                stateD = results
                                label = 2
                                // await receives this instance, so a suspended await resumes at
                                // label 2 with the value.
                                awaited = promise.await(this)
                                if (awaited === suspended) {
                                    return suspended
                                }
                                step = 1
                                continue
                            } else {
                                // A Job that is not a Deferred has no value to collect, so it is
                                // joined and undefined is added for it.
                                stateA = runtime
                                stateB = results
                                stateC = values
                                stateD = results
                                label = 3
                                if (interp.ScriptJobs.join(promise, this) === suspended) {
                                    return suspended
                                }
                                step = 2
                                continue
                            }
                        }
                        // A null awaited value fails this non-null cast.
                        1 -> element = awaited as Value
                        else -> element = undefinedValue
                    }
                    // Elements are handled one at a time in input order, so a failure on one
                    // element stops the rest, and the result list keeps the input order.
                    results.add(element)
                    // After each addition the loop returns to step 0 for the next element.
                    step = 0
                }
            }
        }
    }
}
