// FocusTargetNode, FocusStateImpl and their members are internal to compose-ui.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package l1

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.focus.FocusTargetNode

/** Compose UI's FocusEventModifierNode. */
typealias e_2 = FocusEventModifierNode

/** Compose UI's FocusStateImpl (Active, ActiveParent, Captured, Inactive). */
typealias q_2 = FocusStateImpl

/** onFocusEvent(state) */
fun FocusEventModifierNode.m(state: FocusState) = onFocusEvent(state)

/** invalidateFocus */
fun FocusTargetNode.G0() = invalidateFocus()

/** focusState */
fun FocusTargetNode.F0(): FocusStateImpl = focusState

/** node: the node this one delegates from (itself when it is not a delegate). */
val FocusTargetNode.a_3: Modifier.Node get() = this.node

/** requestFocus(): moves focus to this node; true when it took focus. */
fun FocusTargetNode.I0(): Boolean = requestFocus()
