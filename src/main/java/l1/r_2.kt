// FocusTargetNode is internal API of compose-ui.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package l1

import androidx.compose.ui.focus.FocusTargetNode

typealias r_2 = FocusTargetNode

/** invalidateFocus: re-reads the focus properties and updates the focus state. */
fun FocusTargetNode.E0() = invalidateFocus()
