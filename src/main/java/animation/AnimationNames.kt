/*
 * Lets callers that pass a continuation by hand start Compose animation and MutatorMutex suspend
 * calls. Each wrapper runs its suspend call through callSuspend and returns whatever that gives.
 * Two small helpers read the motion duration scale from a scope and test that it is positive.
 */
package animation

import coroutines.callSuspend
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.withInfiniteAnimationFrameNanos
import androidx.compose.foundation.MutatorMutex
import androidx.compose.ui.MotionDurationScale
import kotlinx.coroutines.CoroutineScope

/** Compose's animation types. */
typealias AnimationSpec = androidx.compose.animation.core.AnimationSpec<Any?>

typealias FrameTicker = androidx.compose.animation.core.InfiniteTransition

/** Compose animation calls with the caller's continuation passed by hand. */
object Animations {
    /** tween(durationMillis) with the default delay and easing ([mask] names the defaulted ones). */
    @Suppress("UNUSED_PARAMETER")
    fun tweenWithDefaults(durationMillis: Int, mask: Int, marker: Any?): androidx.compose.animation.core.AnimationSpec<Float> =
        tween(durationMillis)

    /** animate(start, target, velocity, spec, block): runs the animation, giving each value and velocity to [block]. */
    @Suppress("UNCHECKED_CAST")
    fun animate(
        start: Float,
        target: Float,
        velocity: Float,
        spec: Any?,
        block: (Float, Float) -> Unit,
        continuation: coroutines.Continuation,
    ): Any? = continuation.callSuspend {
        // spec is cast without a check, so it must be a Float spec. block receives the value first
        // and the velocity second, on every frame until the animation ends.
        animate(start, target, velocity, spec as androidx.compose.animation.core.AnimationSpec<Float>, block)
    }

    /** withInfiniteAnimationFrameNanos(frame): runs [frame] with the next frame's time. */
    @Suppress("UNCHECKED_CAST")
    fun awaitFrame(frame: (Long) -> Any?, continuation: coroutines.Continuation): Any? =
        continuation.callSuspend { withInfiniteAnimationFrameNanos(frame) }
}

/** MutatorMutex.mutate(block) with the caller's continuation passed by hand. */
object MutatorLocks {
    /**
     * block must be a `suspend () -> Any?`. mutate runs it at the default priority and first
     * cancels a running mutation whose priority is not higher; its result is block's result.
     */
    @Suppress("UNCHECKED_CAST")
    fun mutate(mutex: MutatorMutex, block: Any?, continuation: coroutines.Continuation): Any? =
        continuation.callSuspend { mutex.mutate(block = block as suspend () -> Any?) }
}

/** The duration scale of [scope]'s context (1 when it sets none). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ScaleReader(scope: CoroutineScope, kind: Int): () -> Float =
    { scope.coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f }

/** The `{ it > 0f }` test on a duration scale. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ScaleCheck(arity: Int, completion: Any?): suspend (Any?) -> Boolean = { (it as Float) > 0f }
