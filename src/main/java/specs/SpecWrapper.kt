/*
 * Gives a vectorized float spec's timing queries shorter names. Every call on one animation needs
 * the same start, end and initial velocity for the answers to agree.
 */
package specs

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.VectorizedFloatAnimationSpec

/** animation-core's VectorizedFloatAnimationSpec: each dimension animated by its own float spec. */
typealias SpecWrapper = VectorizedFloatAnimationSpec<AnimationVector>

/**
 * Answers the longest of the per-dimension durations, so all dimensions finish together.
 */
fun SpecWrapper.durationNanos(start: AnimationVector, end: AnimationVector, velocity: AnimationVector): Long =
    getDurationNanos(start, end, velocity)

fun SpecWrapper.valueAt(playTimeNanos: Long, start: AnimationVector, end: AnimationVector, velocity: AnimationVector): AnimationVector =
    getValueFromNanos(playTimeNanos, start, end, velocity)

fun SpecWrapper.velocityAt(playTimeNanos: Long, start: AnimationVector, end: AnimationVector, velocity: AnimationVector): AnimationVector =
    getVelocityFromNanos(playTimeNanos, start, end, velocity)

fun SpecWrapper.endVelocity(start: AnimationVector, end: AnimationVector, velocity: AnimationVector): AnimationVector =
    getEndVelocity(start, end, velocity)
