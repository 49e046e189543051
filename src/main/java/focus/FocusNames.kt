// FocusTargetNode, FocusStateImpl and their members are internal to compose-ui.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.FocusTargetNode

/** Compose UI's FocusEventModifierNode. */
typealias FocusEventModifierNode = androidx.compose.ui.focus.FocusEventModifierNode

/** Compose UI's FocusStateImpl (Active, ActiveParent, Captured, Inactive). */
typealias FocusStateImpl = androidx.compose.ui.focus.FocusStateImpl

/** onFocusEvent(state) */
fun androidx.compose.ui.focus.FocusEventModifierNode.m(state: FocusState) = onFocusEvent(state)

/** invalidateFocus */
fun FocusTargetNode.G0() = invalidateFocus()

/** focusState */
fun FocusTargetNode.F0(): androidx.compose.ui.focus.FocusStateImpl = focusState

/** node: the node this one delegates from (itself when it is not a delegate). */
val FocusTargetNode.a_3: Modifier.Node get() = this.node

/** requestFocus(): moves focus to this node; true when it took focus. */
fun FocusTargetNode.I0(): Boolean = requestFocus()
