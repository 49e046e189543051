/*
 * Gives static access to animation-core's linear easing, and short names for its Float spec and
 * its untyped Animatable.
 */
package motion

import androidx.compose.animation.core.Easing

/** animation-core's AnimationSpec of a Float. */
typealias AnimationSpecOfFloat = androidx.compose.animation.core.AnimationSpec<Float>

/** animation-core's Animatable of any value. */
typealias Animatable = androidx.compose.animation.core.Animatable<Any?, *>

/** animation-core's easings. */
object EasingKt {
    @JvmField
    val LinearEasing: Easing = androidx.compose.animation.core.LinearEasing
}
