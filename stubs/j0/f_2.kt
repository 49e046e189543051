// Stand-in for a compose-foundation traversable node under R8 name j0.f_2 (not identified), found
// by the key j0.g_2.a.
package j0

import androidx.compose.ui.node.TraversableNode

interface f_2 : TraversableNode {
    /** Handles [request]. */
    suspend fun a(request: i0.e_2)
}
