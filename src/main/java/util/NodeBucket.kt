/*
 * Holds a node set for one pass and an optional view; which constructor ran decides whether view
 * is set.
 */
package util

import android.view.View
import tree.NodeSet
import tree.TreeNode

/**
 * Two small library holders merged into one: a bucket of nodes for one pass ([items]),
 * made with a capacity hint, and the keyboard helper that compose-ui keeps for a [view].
 */
class NodeBucket {
    @JvmField
    val items: NodeSet = NodeSet()

    @JvmField
    val view: View?

    constructor(capacity: Int) {
        // A bucket built from a capacity always has a null view.
        view = null
    }

    constructor(view: View) {
        this.view = view
    }

    fun add(node: TreeNode) {
        items.add(node)
    }
}
