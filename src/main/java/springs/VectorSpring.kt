// Animations and AnimationVector's get/size are internal to compose-animation-core.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package springs

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Animations
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.FloatSpringSpec

/**
 * The springs of animation-core's VectorizedSpringSpec when it has a visibility threshold: one
 * FloatSpringSpec per dimension, each with that dimension's threshold.
 */
class VectorSpring(dampingRatio: Float, stiffness: Float, visibilityThreshold: AnimationVector) : Animations {
    /**
     * Builds one FloatSpringSpec per threshold component, all sharing the damping ratio and
     * stiffness, so the threshold's size alone decides how many dimensions can be asked for.
     */
    private val anims = Array(visibilityThreshold.size) { FloatSpringSpec(dampingRatio, stiffness, visibilityThreshold[it]) }

    /**
     * Indexes the array directly, so an index at or past the threshold's size throws
     * ArrayIndexOutOfBoundsException.
     */
    override fun get(index: Int): FloatAnimationSpec = anims[index]
}
