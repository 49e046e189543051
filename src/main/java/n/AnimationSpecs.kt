package n

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing

/** animation-core's AnimationSpec of a Float. */
typealias i_2 = androidx.compose.animation.core.AnimationSpec<Float>

/** animation-core's easings: [c] is LinearEasing. */
object w_2 {
    @JvmField
    val c: Easing = LinearEasing
}
