// BackwardsCompatNode is internal to compose-ui.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package f2

import androidx.compose.ui.node.BackwardsCompatNode

typealias c_2 = BackwardsCompatNode

/** updateModifierLocalConsumer: re-reads the modifier locals the wrapped element consumes. */
fun BackwardsCompatNode.F0() = updateModifierLocalConsumer()
