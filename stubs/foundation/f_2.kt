// Stand-in for a compose-foundation traversable node (not identified), found
// by the key foundation.TraverseKey.instance.
package foundation

import androidx.compose.ui.node.TraversableNode

interface f_2 : TraversableNode {
    /** Handles [request]. */
    suspend fun a(request: i0.e_2)
}
