// requireLayoutNode is internal to compose-ui.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package nodes

import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.findNearestAncestor
import androidx.compose.ui.node.requireLayoutNode

/** Compose UI's DelegatableNode helpers. */
object DelegatableNodeKt {
    /** findNearestAncestor(key): the nearest traversable ancestor of [node] with [key]. */
    @JvmStatic
    fun i(node: DelegatableNode, key: Any?): TraversableNode? = node.findNearestAncestor(key)

    /** requireLayoutNode: the layout node [node] is attached to. */
    @JvmStatic
    fun v(node: DelegatableNode): LayoutNode = node.requireLayoutNode()
}
