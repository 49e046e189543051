// Stand-in for compose-foundation's focusable node (its members are private).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package foundation

interface FocusableNode {
    /** The focus target node. */
    val z: focus.FocusTargetNode
}
