// Stand-ins for animation-core's SeekableTransitionState internals (its target and current
// holders, seek fraction, seeking animation and frame waits) and the Transition it drives, as the
// merged SeekableTransitionState.animateTo body (app.animation.CoroutineBlock variant 5) uses them.
package app.transition

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorizedAnimationSpec
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.sync.Mutex

/** The transition a seekable state drives. */
class TransitionModel {
    var targetState: Any? = null
        private set
    var playTimeNanos = 0L
        private set

    fun updateTarget(target: Any?) {
        targetState = target
    }

    fun setPlayTimeNanos(nanos: Long) {
        playTimeNanos = nanos
    }
}

/** An animation of the seek fraction towards 1. */
class SeekAnimation {
    var spec: VectorizedAnimationSpec<AnimationVector1D>? = null
    var complete = false
    var startFraction = 0f
    val startVector = AnimationVector1D(0f)
    var velocity: AnimationVector1D? = null
    var durationNanos = 0L
    var playTimeNanos = 0L
    var remainingNanos = 0L
}

class SeekableState(initial: Any?, val totalDurationNanos: Long) {
    val targetHolder: MutableState<Any?> = mutableStateOf(initial)
    val currentHolder: MutableState<Any?> = mutableStateOf(initial)
    val fraction = mutableFloatStateOf(0f)
    val mutex = Mutex()
    var pendingTarget: Any? = initial
    var lastFrameNanos = Long.MIN_VALUE
    var seekingAnimation: SeekAnimation? = null

    /** Records the time of a frame. */
    val frameCallback: (Long) -> Unit = { lastFrameNanos = it }

    fun setFraction(value: Float) {
        fraction.floatValue = value
    }

    fun updateCurrent(value: Any?) {
        currentHolder.value = value
    }

    /** Waits for the next frame. */
    suspend fun awaitNextFrame() {
        withFrameNanos(frameCallback)
    }

    companion object {
        /** The fraction every seek ends at. */
        val targetValue = AnimationVector1D(1f)

        /** The velocity of a seek that has none yet. */
        val defaultVelocity = AnimationVector1D(0f)

        /** Drops the seeking animation. */
        fun reset(state: SeekableState) {
            state.seekingAnimation = null
        }

        /** Takes the target as the pending one. */
        fun settle(state: SeekableState) {
            state.pendingTarget = state.targetHolder.value
        }

        /** Runs the seeking animation frame by frame until the fraction reaches 1. */
        suspend fun animate(state: SeekableState) {
            val animation = state.seekingAnimation ?: return
            var start = Long.MIN_VALUE
            while (!animation.complete) {
                withFrameNanos { now ->
                    if (start == Long.MIN_VALUE) start = now
                    animation.playTimeNanos = now - start
                    val done = animation.remainingNanos <= 0L || animation.playTimeNanos >= animation.remainingNanos
                    // Progress is linear in time, and spec, velocity, startVector and
                    // durationNanos are not read; SeekableTransitionState instead takes the
                    // fraction from the animation spec's value at the play time.
                    val progress = if (done) 1f else animation.playTimeNanos.toFloat() / animation.remainingNanos
                    state.setFraction(animation.startFraction + (1f - animation.startFraction) * progress)
                    animation.complete = done
                }
            }
        }

        /** Ends the seek: no seeking animation is left. */
        fun finish(state: SeekableState) {
            state.seekingAnimation = null
        }
    }
}
