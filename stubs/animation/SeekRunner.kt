// Stands in for the parts of Compose's SeekableTransitionState and Transition that NavHost's
// predictive-back effect reads (their fields are internal or private in animation-core).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package animation

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A seekable transition [state]: its target, its seek fraction, its transition and the mutex its seeks take. */
class SeekRunner(@JvmField val state: SeekableTransitionState<Any?>) {
    val targetState: State<Any?> = derivedStateOf { state.targetState }

    val fraction: FloatState = object : FloatState {
        override val floatValue: Float get() = state.fraction
    }

    val transition: androidx.compose.animation.core.Transition<Any?>? get() = state.transition

    /**
     * This is a new mutex, not the one SeekableTransitionState's own seekTo and animateTo take, so
     * holding it does not block them.
     */
    @JvmField
    val mutex = MutatorMutex()
}

/** A transition and its total duration, as NavHost reads it. */
class Transition(@JvmField val transition: androidx.compose.animation.core.Transition<*>) {
    val totalDurationNanos: State<Long> = derivedStateOf { transition.totalDurationNanos }
}

/** The mutate block that animates [runner] to [target]. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SeekToTarget(
    transition: androidx.compose.animation.core.Transition<Any?>,
    runner: SeekRunner,
    target: Any?,
    completion: Any?,
): suspend () -> Any? = { runner.state.animateTo(target) }

/**
 * The per-value step of the animation back to the start: seeks [runner] to each positive value, and
 * snaps it to [target] when the value reaches 0.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun AnimateProgressStep(scope: CoroutineScope, runner: SeekRunner, target: Any?, kind: Int): (Float, Float) -> Unit =
    { value, _ ->
        scope.launch {
            if (value > 0) runner.state.seekTo(value)
            if (value == 0f) runner.state.snapTo(target)
        }
    }
