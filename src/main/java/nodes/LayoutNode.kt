// LayoutNode and its layout delegates keep these members internal to compose-ui.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package nodes

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNodeLayoutDelegate
import androidx.compose.ui.node.LookaheadPassDelegate
import androidx.compose.ui.node.MeasurePassDelegate
import androidx.compose.ui.node.MutableVectorWithMutationTracking
import androidx.compose.ui.node.NodeChain

/**
 * Compose UI's layout node. The extensions here forward to its internal members under short names.
 * Reads such as k, I, q(), H and the delegates' e, p and q change nothing. Setting D or x writes
 * childDelegatesDirty on the measure or lookahead pass delegate itself. o is the one that copies:
 * its vector is new, so adding to it or removing from it leaves the node's children as they were.
 */
typealias LayoutNode = androidx.compose.ui.node.LayoutNode

/**
 * The folded children as a vector; LayoutNode's own tracked vector is private, so this is a copy
 * that holds the same nodes in the same order.
 */
fun androidx.compose.ui.node.LayoutNode.o(): MutableVectorWithMutationTracking<androidx.compose.ui.node.LayoutNode> =
    MutableVectorWithMutationTracking(MutableVector<androidx.compose.ui.node.LayoutNode>(foldedChildren.size).apply { addAll(foldedChildren) }) {}

/** lookaheadRoot */
val androidx.compose.ui.node.LayoutNode.k: androidx.compose.ui.node.LayoutNode? get() = lookaheadRoot

/** layoutDelegate */
val androidx.compose.ui.node.LayoutNode.I: LayoutNodeLayoutDelegate get() = layoutDelegate

/** measurePending */
fun androidx.compose.ui.node.LayoutNode.q(): Boolean = measurePending

/** nodes: the modifier node chain */
val androidx.compose.ui.node.LayoutNode.H: NodeChain get() = this.nodes

/** lookaheadMeasurePending */
val LayoutNodeLayoutDelegate.e: Boolean get() = lookaheadMeasurePending

/** measurePassDelegate */
val LayoutNodeLayoutDelegate.p: MeasurePassDelegate get() = measurePassDelegate

/** lookaheadPassDelegate */
val LayoutNodeLayoutDelegate.q: LookaheadPassDelegate? get() = lookaheadPassDelegate

/** childDelegatesDirty */
var MeasurePassDelegate.D: Boolean
    get() = childDelegatesDirty
    set(value) { childDelegatesDirty = value }

/** childDelegatesDirty */
var LookaheadPassDelegate.x: Boolean
    get() = childDelegatesDirty
    set(value) { childDelegatesDirty = value }

/** head: the first node of the chain */
val NodeChain.f: Modifier.Node get() = head

/** isAttached */
val Modifier.Node.r_3: Boolean get() = isAttached

/** requestLookaheadRemeasure(forceRequest) with its defaults; [mask] 7 leaves every default. */
fun androidx.compose.ui.node.LayoutNode.Companion.W(node: androidx.compose.ui.node.LayoutNode, forceRequest: Boolean, mask: Int) {
    // Only forceRequest is passed on; every other parameter of requestLookaheadRemeasure keeps its
    // library default. With forceRequest true, the request is made even when a lookahead measure
    // is already pending.
    node.requestLookaheadRemeasure(forceRequest = forceRequest)
}

/** requestRemeasure(forceRequest) with its defaults; [mask] 7 leaves every default. */
fun androidx.compose.ui.node.LayoutNode.Companion.Y(node: androidx.compose.ui.node.LayoutNode, forceRequest: Boolean, mask: Int) {
    // Works like W, but calls requestRemeasure, which asks for a main-pass remeasure instead of a
    // lookahead one; again forceRequest is the only argument chosen here.
    node.requestRemeasure(forceRequest = forceRequest)
}
