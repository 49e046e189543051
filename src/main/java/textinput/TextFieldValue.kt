package textinput

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
/** Compose ui-text's TextFieldValue. */
typealias TextFieldValue = androidx.compose.ui.text.input.TextFieldValue

/** annotatedString */
val androidx.compose.ui.text.input.TextFieldValue.a: AnnotatedString get() = annotatedString

/** selection */
val androidx.compose.ui.text.input.TextFieldValue.b: TextRange get() = selection

/** copy(annotatedString, selection) with the composition left as it is; [mask] is the callers' default mask. */
fun androidx.compose.ui.text.input.TextFieldValue.Companion.a(value: androidx.compose.ui.text.input.TextFieldValue, text: AnnotatedString, selection: TextRange, mask: Int): androidx.compose.ui.text.input.TextFieldValue =
    value.copy(annotatedString = text, selection = selection)
