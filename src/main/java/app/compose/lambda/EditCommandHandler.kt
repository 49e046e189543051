package app.compose.lambda

import androidx.compose.ui.text.input.EditCommand

/** The callback that applies the edit commands an input method sends to a legacy text field. */
typealias EditCommandHandler = (List<EditCommand>) -> Unit
