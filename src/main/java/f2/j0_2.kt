// LayoutNode and its layout delegates keep these members internal to compose-ui.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package f2

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LayoutNodeLayoutDelegate
import androidx.compose.ui.node.LookaheadPassDelegate
import androidx.compose.ui.node.MeasurePassDelegate
import androidx.compose.ui.node.MutableVectorWithMutationTracking
import androidx.compose.ui.node.NodeChain

typealias j0_2 = LayoutNode

/**
 * The folded children as a vector; LayoutNode's own tracked vector is private, so this is a copy
 * that holds the same nodes in the same order.
 */
fun LayoutNode.o(): MutableVectorWithMutationTracking<LayoutNode> =
    MutableVectorWithMutationTracking(MutableVector<LayoutNode>(foldedChildren.size).apply { addAll(foldedChildren) }) {}

/** lookaheadRoot */
val LayoutNode.k: LayoutNode? get() = lookaheadRoot

/** layoutDelegate */
val LayoutNode.I: LayoutNodeLayoutDelegate get() = layoutDelegate

/** measurePending */
fun LayoutNode.q(): Boolean = measurePending

/** nodes: the modifier node chain */
val LayoutNode.H: NodeChain get() = this.nodes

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
fun LayoutNode.Companion.W(node: LayoutNode, forceRequest: Boolean, mask: Int) {
    node.requestLookaheadRemeasure(forceRequest = forceRequest)
}

/** requestRemeasure(forceRequest) with its defaults; [mask] 7 leaves every default. */
fun LayoutNode.Companion.Y(node: LayoutNode, forceRequest: Boolean, mask: Int) {
    node.requestRemeasure(forceRequest = forceRequest)
}
