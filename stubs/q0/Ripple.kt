// Stand-ins for material's ripple internals: a_2 is the ripple node (s = its interaction source),
// g_2 the StateLayer (c = its alpha Animatable).
package q0

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.InteractionSource

class a_2(@JvmField val s: InteractionSource)

class g_2 {
    @JvmField
    val c: Animatable<Float, *> = Animatable(0f)
}
