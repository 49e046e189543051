// ArcSpline and Animations are internal to compose-animation-core.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package motion

import androidx.compose.animation.core.AnimationVector

/**
 * Compose's per-dimension animation vector, which every VectorSpec method takes and returns.
 */
typealias MotionVector = AnimationVector

/**
 * Compose's spec that animates one Float rather than a vector.
 */
typealias FloatSpec = androidx.compose.animation.core.FloatAnimationSpec

/**
 * Compose's spring-driven Float spec.
 */
typealias FloatSpring = androidx.compose.animation.core.FloatSpringSpec

/** One arc of animation-core's ArcSpline. */
typealias ArcSegment = androidx.compose.animation.core.ArcSpline.Arc

/** animation-core's per-dimension spec lookup (Animations): `get(i)` gives dimension i's spec. */
typealias SpecLookup = androidx.compose.animation.core.Animations

/**
 * animation-core's VectorizedAnimationSpec with the callers' member names; isInfinite is a
 * function here, so it can't be the library interface itself.
 */
interface VectorSpec {
    fun isInfinite(): Boolean

    /**
     * The play time in nanoseconds that going from start to end takes, given the initial velocity.
     */
    fun durationNanos(start: MotionVector, end: MotionVector, velocity: MotionVector): Long

    /**
     * The value at a play time measured in nanoseconds from the start, with the same start, end
     * and initial velocity that durationNanos takes.
     */
    fun valueAt(playTimeNanos: Long, start: MotionVector, end: MotionVector, velocity: MotionVector): MotionVector

    /**
     * The velocity at a play time, measured the same way as in valueAt.
     */
    fun velocityAt(playTimeNanos: Long, start: MotionVector, end: MotionVector, velocity: MotionVector): MotionVector

    /**
     * The velocity the animation has once its whole duration has run.
     */
    fun endVelocity(start: MotionVector, end: MotionVector, velocity: MotionVector): MotionVector
}
