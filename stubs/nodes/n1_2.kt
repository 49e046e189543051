// Stand-in for Compose UI's SubcomposeLayoutState; its subcompositions state is
// private, so this holds the pieces that forceRecomposeChildren reads: the root node, the count of
// children last seen and the slot states by node.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package nodes

import androidx.collection.MutableScatterMap
import androidx.collection.ScatterMap
import androidx.compose.ui.node.LayoutNode

class n1_2(private val state: State) {

    /** state */
    fun a(): State = state

    class State(@JvmField val a: LayoutNode) {
        /** The child count when the slots were last composed. */
        @JvmField
        var r: Int = 0

        /** nodeToNodeState */
        @JvmField
        val f: MutableScatterMap<LayoutNode, NodeState> = MutableScatterMap()
    }
}

/** values: the value array of the map's slots */
val ScatterMap<*, *>.c: Array<Any?> get() = values

/** metadata: one control byte per slot, eight to a word */
val ScatterMap<*, *>.a: LongArray get() = metadata
