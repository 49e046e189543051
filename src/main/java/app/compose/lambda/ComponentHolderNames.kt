/*
 * Adapters for Compose focus and state. moveFocus turns an integer direction code into a
 * FocusDirection for the FocusManager, and getValue reads a State's current value.
 */
package app.compose.lambda

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

/** The keyboard actions of a text field, as ComponentHolder kind 0 runs them. */
typealias ImeActionHandlers = KeyboardActions

/** Moves focus by the direction's code: 1 Next, 2 Previous, 3 Left, 4 Right, 5 Up, 6 Down, 7 Enter, 8 Exit. */
fun FocusManager.moveFocus(direction: Int): Boolean = moveFocus(
    when (direction) {
        // Codes outside 1 to 8, including 0, reach the else branch and throw. The outer call takes
        // a FocusDirection, so it reaches FocusManager's own moveFocus rather than this Int
        // extension.
        1 -> FocusDirection.Next
        2 -> FocusDirection.Previous
        3 -> FocusDirection.Left
        4 -> FocusDirection.Right
        5 -> FocusDirection.Up
        6 -> FocusDirection.Down
        7 -> FocusDirection.Enter
        8 -> FocusDirection.Exit
        else -> throw IllegalArgumentException("invalid FocusDirection $direction")
    }
)

/** The state's current value, as its callers read it. */
fun State<*>.getValue(): Any? = value
