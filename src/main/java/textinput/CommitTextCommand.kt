package textinput

/** Compose ui-text's CommitTextCommand (text, newCursorPosition). */
typealias CommitTextCommand = androidx.compose.ui.text.input.CommitTextCommand
