// NodeChain's ends and LayoutNode's parent are internal to compose-ui.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package nodes

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeChain

/** Compose UI's NodeChain: a layout node's modifier nodes. */
typealias f1_2 = NodeChain

/** tail: the innermost node. */
val NodeChain.e: Modifier.Node get() = tail

/** parent */
fun LayoutNode.u(): LayoutNode? = parent
