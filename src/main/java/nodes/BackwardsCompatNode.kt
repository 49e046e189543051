// BackwardsCompatNode is internal to compose-ui.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package nodes

/**
 * Compose UI's node that lets older modifier elements take part in the node system; F0 forwards to
 * its modifier-local refresh.
 */
typealias BackwardsCompatNode = androidx.compose.ui.node.BackwardsCompatNode

/** updateModifierLocalConsumer: re-reads the modifier locals the wrapped element consumes. */
fun androidx.compose.ui.node.BackwardsCompatNode.F0() = updateModifierLocalConsumer()
