// Stand-ins for material's ripple internals: RippleNode is the ripple node (s = its interaction source),
// StateLayer the StateLayer (c = its alpha Animatable).
package material

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.InteractionSource

class RippleNode(@JvmField val s: InteractionSource)

class StateLayer {
    @JvmField
    val c: Animatable<Float, *> = Animatable(0f)
}
