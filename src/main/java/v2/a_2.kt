package v2

/** Compose ui-text's CommitTextCommand (text, newCursorPosition). */
typealias a_2 = androidx.compose.ui.text.input.CommitTextCommand
