@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.transition

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorizedAnimationSpec

/** animation-core's one-value vector. */
typealias FloatVector = AnimationVector1D

/** The velocity [playTimeNanos] into an animation from [start] to [target]. */
fun VectorizedAnimationSpec<AnimationVector1D>.velocityAt(
    playTimeNanos: Long,
    start: AnimationVector1D,
    target: AnimationVector1D,
    initialVelocity: AnimationVector1D,
): AnimationVector1D = getVelocityFromNanos(playTimeNanos, start, target, initialVelocity)
