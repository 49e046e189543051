// FocusTargetNode is internal API of compose-ui.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package focus

/**
 * Names the internal focus node type; using it compiles only because the visibility errors are
 * suppressed for the whole file.
 */
typealias FocusTargetNode = androidx.compose.ui.focus.FocusTargetNode

/** invalidateFocus: re-reads the focus properties and updates the focus state. */
fun androidx.compose.ui.focus.FocusTargetNode.E0() = invalidateFocus()
