package textinput

/** ui-text's DeleteSurroundingTextCommand(lengthBeforeCursor, lengthAfterCursor). */
typealias DeleteSurroundingTextCommand = androidx.compose.ui.text.input.DeleteSurroundingTextCommand
