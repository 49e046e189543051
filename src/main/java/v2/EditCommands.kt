package v2

/** ui-text's DeleteSurroundingTextCommand(lengthBeforeCursor, lengthAfterCursor). */
typealias e_2 = androidx.compose.ui.text.input.DeleteSurroundingTextCommand
