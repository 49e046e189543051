// INVISIBLE: CancellableContinuationImpl (coroutines.CancellableContinuationImpl) is internal to kotlinx-coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "UNCHECKED_CAST")

package app.animation

import coroutines.callSuspend
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import app.builtins.NumberValue
import app.builtins.Undefined
import app.builtins.Value
import app.flow3.BodyFactory
import app.flow3.EvalContext
import app.flow3.EvalScope
import assets.AssetItem
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import loading.AssetLoader
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

// The names SuspendLambdaGroup uses for the expression runtime and for the
// coroutine, flow and Compose calls it makes with an explicit continuation.

/** SuspendLambdaGroup id 0's block: a function run with the script runtime. */
typealias ScriptBlock = suspend (EvalContext) -> Any?

/** Runs this block with [runtime]: its value, or COROUTINE_SUSPENDED. */
fun ScriptBlock.d(runtime: EvalContext, continuation: Continuation<Any?>): Any? = continuation.callSuspend { this(runtime) }

/** Resuming a frame that never completes normally: rethrows a failure, else gives the error to throw. */
object f_2 {
    /**
     * For a failure result g never returns normally, because the stored exception is thrown before
     * any error is built.
     */
    fun g(result: Any?): Throwable {
        // This must come first, so that a failed result surfaces its own exception instead of the
        // generic one below.
        results.ResultKt.throwOnFailure(result)
        // A successful result still yields an error, because the resumed frame is typed to return
        // Nothing. The caller throws what g returns.
        return KotlinNothingValueException()
    }
}

/** The global function of SuspendLambdaGroup id 1's kind: 0 $bm_sub, 1 mul, 2 $bm_mul, 3 div, 4 $bm_div, 5 mod, 6 add, 7 sum, 8 $bm_sum, 9 sub, 10 noise. */
fun globalFunction(arity: Int, completion: Any?, kind: Int): Value = ExpressionGlobals.function(
    listOf("\$bm_sub", "mul", "\$bm_mul", "div", "\$bm_div", "mod", "add", "sum", "\$bm_sum", "sub", "noise")[kind]
)

/**
 * The getter of a global that SuspendLambdaGroup id 1 reads from the runtime [runtime]: kind 0 `time` (the
 * drawn frame in seconds), 1 `thisComp`, 2 `thisLayer` (none), 3 `thisProp` (none until an
 * evaluation sets its own).
 */
fun globalGetter(runtime: ContextBoundState, completion: Any?, kind: Int): () -> Value? = {
    val state = runtime.state
    when (kind) {
        // runtime.state is read on every call, so one getter follows later frames. The division
        // happens in the types of e and frameRate before the widening to Double.
        0 -> NumberValue((state.e / state.composition.animation.frameRate).toDouble())
        // Kind 1 gives the composition's metrics value. Kinds 2, 3 and any other kind give
        // Undefined.
        1 -> state.composition.metrics
        else -> Undefined
    }
}

/** The getter of the global `value`: undefined until an evaluation sets the property's own. */
fun valueGetter(runtime: ContextBoundState, completion: Any?, kind: Int): () -> Value? = { Undefined }

/**
 * A global read through its getter. The runtime's variables hold plain values, so this is the
 * getter's value now; each evaluation sets its own `time`, `value` and `thisProp`.
 */
fun stdlib.Stdlib.f(getter: () -> Value?): Value? = getter()

/** Declares [key] in this runtime (SuspendLambdaGroup id 1's `runtime.f(name, value, u1_2.Const, cont)`). */
fun EvalContext.f(key: Value, value: Value?, scope: EvalScope?, continuation: Continuation<Any?>): Any? =
    continuation.callSuspend { setVariable(key, value, scope) }

/** The variable [key]'s value. */
fun EvalContext.c(key: Value, continuation: Continuation<Any?>): Any? = continuation.callSuspend { get(key) }

/** Whether this runtime lets calls suspend: this engine's runtimes run a call to its end, so never. */
fun EvalContext.z(): Boolean = false

/** Runs this compiled script in [runtime]. */
fun BodyFactory.d(runtime: EvalContext, continuation: Continuation<Any?>): Any? = continuation.callSuspend { execute(runtime) }

/** Loads [asset] with this loader (SuspendLambdaGroup ids 2 and 3): the loaded value, or COROUTINE_SUSPENDED. */
fun AssetLoader.load(asset: AssetItem, continuation: Continuation<Any?>): Any? = continuation.callSuspend { load(asset) }

/** An image asset's id. */
val AssetItem.d: String get() = id

/** A font asset's family (its id, as the file's font list names it). */
val AssetItem.a: String get() = id

/** A font asset's name. */
val AssetItem.b: String get() = name

/** A font asset's font: the asset itself, which the font loader loads. */
val AssetItem.i: Lazy<Any> get() = lazyOf(this)

/** The context of this continuation, as decompiled frames read it. */
fun Continuation<*>.getContext(): CoroutineContext = context

/** coroutineScope with [block], a `suspend CoroutineScope.() -> Any?` (a decompiled suspend lambda too). */
fun coroutines.Builders.coroutineScope(block: Any, continuation: Continuation<Any?>): Any? =
    continuation.callSuspend { kotlinx.coroutines.coroutineScope(block as suspend CoroutineScope.() -> Any?) }

/**
 * A context without a Job counts as active. Otherwise the Job's own isActive decides.
 */
fun coroutines.Builders.isActive(context: CoroutineContext): Boolean = context.isActive

/**
 * The same rule applied to the scope's context: a scope with no Job is active.
 */
fun coroutines.Builders.isActive(scope: CoroutineScope): Boolean = scope.isActive

/**
 * delay returns at once for millis of 0 or less, without suspending.
 */
fun coroutines.Builders.delay(millis: Long, continuation: Continuation<Any?>): Any? = continuation.callSuspend { delay(millis) }

/**
 * join waits for the job to complete without rethrowing the job's failure. It throws
 * CancellationException only when the caller itself is cancelled.
 */
fun coroutines.Builders.join(job: Job, continuation: Continuation<Any?>): Any? = continuation.callSuspend { job.join() }

/**
 * awaitCancellation never returns normally; the call ends only with CancellationException when the
 * caller's job is cancelled.
 */
fun coroutines.Builders.awaitCancellation(continuation: Continuation<Any?>): Any? = continuation.callSuspend { awaitCancellation() }

/**
 * Gives the scope's whole context, with its Job and dispatcher.
 */
fun CoroutineScope.j(): CoroutineContext = coroutineContext

/**
 * The same join as the Builders form, written as an extension on the Job.
 */
fun Job.join(continuation: Continuation<Any?>): Any? = continuation.callSuspend { join() }

/**
 * receive suspends until an element arrives. On a closed channel it throws
 * ClosedReceiveChannelException, or the close cause when one was given.
 */
fun ReceiveChannel<Any?>.i(continuation: Continuation<Any?>): Any? = continuation.callSuspend { receive() }

/**
 * collect runs the collector on each emitted value and returns only when the flow completes.
 */
fun Flow<Any?>.collect(collector: FlowCollector<Any?>, continuation: Continuation<Any?>): Any? =
    continuation.callSuspend { collect(collector) }

/**
 * onFrame receives the frame time in nanoseconds, and its result becomes the call's result.
 */
fun MonotonicFrameClock.L(onFrame: (Long) -> Any?, continuation: Continuation<Any?>): Any? =
    continuation.callSuspend { withFrameNanos(onFrame) }

/**
 * Pixels are dp times the density; for example, 8.dp at density 2.5 gives 20f.
 */
fun Density.A(dp: Dp): Float = dp.toPx()

/** ScrollableState.scroll at [priority] with [block] (a `suspend ScrollScope.() -> Unit`). */
fun ScrollableState.f(priority: MutatePriority, block: kotlin.Function2<*, *, *>, continuation: Continuation<Any?>): Any? =
    continuation.callSuspend { scroll(priority, block as suspend ScrollScope.() -> Unit) }

fun InteractionSource.a(): Flow<Any?> = interactions

/**
 * emit is a suspend call, so it goes through callSuspend like the other wrappers.
 */
fun MutableInteractionSource.b(interaction: Interaction, continuation: Continuation<Any?>): Any? =
    continuation.callSuspend { emit(interaction) }

/**
 * currentState is a StateFlow returned as a plain Flow, so a new collector receives the
 * recomposer's current state first.
 */
val Recomposer.t: Flow<Any?> get() = currentState

/**
 * Links the continuation to its parent job so that the parent's cancellation reaches it.
 * suspendCancellableCoroutine does this before running its block.
 */
fun CancellableContinuationImpl<Any?>.p() = initCancellability()

/**
 * The handler runs once, with the cause, if the continuation is cancelled. Registering a second
 * handler throws IllegalStateException.
 */
fun CancellableContinuationImpl<Any?>.s(handler: (Throwable?) -> Unit) = invokeOnCancellation(handler)

/**
 * getResult gives COROUTINE_SUSPENDED while no result has arrived; otherwise it returns the value
 * or throws the exception already there.
 */
fun CancellableContinuationImpl<Any?>.o(): Any? = getResult()

/** The view's composition context tag (platform.AnimationScale's findViewTreeCompositionContext, without the parents). */
fun platform.AnimationScale.b(view: android.view.View): Any? = view.getTag(com.pelrenor.expalv15.R.id.androidx_compose_ui_view_composition_context)

/**
 * Writing floatValue stores the primitive directly, avoiding the boxed Float that the value setter
 * would need.
 */
fun androidx.compose.runtime.MutableFloatState.h(value: Float) {
    floatValue = value
}

/** animation-core's Animatable.animateTo with [spec] (SuspendLambdaGroup id 17). */
fun animateTo(animatable: motion.Animatable, target: Float, spec: motion.AnimationSpecOfFloat, continuation: Continuation<Any?>): Any? =
    continuation.callSuspend { (animatable as androidx.compose.animation.core.Animatable<Float, *>).animateTo(target, spec) }

/**
 * Works for any MutableState. A write notifies snapshot observers when the state's policy finds
 * the new value different.
 */
fun <T> androidx.compose.runtime.MutableState<T>.setValue(value: T) {
    this.value = value
}

/** Calls a two-argument function whose argument types are not known here. */
operator fun kotlin.Function2<*, *, *>.invoke(p1: Any?, p2: Any?): Any? = (this as (Any?, Any?) -> Any?)(p1, p2)

/** The lazy value, as decompiled code reads it. */
fun <T> Lazy<T>.getValue(): T = value

/**
 * The body a function object runs with the runtime as receiver (SuspendLambdaGroup id 27). The engine's
 * function objects ([interp.Constructors] constructs them) run through their descriptors, not such a body,
 * so nothing reaches it.
 */
val interp.Constructors.f: ScriptBlock get() = { throw UnsupportedOperationException("interp.Constructors has no runtime-receiver body in this engine") }

/** Runs this block with [runtime]: its value, or COROUTINE_SUSPENDED. */
fun ScriptBlock.u(runtime: EvalContext, continuation: Continuation<Any?>): Any? = d(runtime, continuation)
