/*
 * Models layout nodes, their invalidation kinds and a set of nodes waiting for a pass.
 */
package tree

/**
 * A layout node as compose-ui's measure-and-layout pass sets see it (LayoutNode, internal to the
 * library): [secondaryRoot] is its lookahead root, null outside a lookahead scope.
 */
class TreeNode(@JvmField val secondaryRoot: TreeNode?)

/** What a node was invalidated for (compose-ui's Invalidation), in the library's order. */
enum class InvalidationKind {
    LookaheadMeasurement,
    LookaheadPlacement,
    Measurement,
    Placement
}

/** A set of nodes waiting for a pass (compose-ui's DepthSortedSet), in insertion order. */
class NodeSet {
    /**
     * LinkedHashSet keeps first-insertion order and drops duplicates; TreeNode keeps Any's equals,
     * so membership is by identity.
     */
    private val nodes = LinkedHashSet<TreeNode>()

    fun add(node: TreeNode) {
        nodes.add(node)
    }

    fun contains(node: TreeNode): Boolean = nodes.contains(node)

    fun isEmpty(): Boolean = nodes.isEmpty()
}
