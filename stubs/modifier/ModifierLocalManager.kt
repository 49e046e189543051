// Stand-in for Compose UI's ModifierLocalManager in the shape its triggerUpdates
// reads; the served one keeps its lists private. b/c are the inserted nodes and their keys, d/e
// the removed layout nodes and their keys, f whether an update is pending.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package modifier

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.modifier.ModifierLocal
import androidx.compose.ui.node.BackwardsCompatNode

class ModifierLocalManager {
    @JvmField
    val b: MutableVector<Any?> = MutableVector(16)
    @JvmField
    val c: MutableVector<Any?> = MutableVector(16)
    @JvmField
    val d: MutableVector<Any?> = MutableVector(16)
    @JvmField
    val e: MutableVector<Any?> = MutableVector(16)
    @JvmField
    var f: Boolean = false

    companion object {
        /**
         * invalidateConsumersOfNodeForKey: adds to [set] each node from [node] down its child chain
         * that reads [key].
         */
        @JvmStatic
        fun invalidateConsumersOfNodeForKey(node: Modifier.Node, key: ModifierLocal<*>, set: MutableSet<BackwardsCompatNode>) {
            var current: Modifier.Node? = node
            // This walks only this chain and never stops at a node that provides key again, while
            // Compose visits the whole subtree and prunes below re-providers.
            while (current != null) {
                if (current is BackwardsCompatNode && key in current.readValues) {
                    set.add(current)
                }
                current = current.child
            }
        }
    }
}
