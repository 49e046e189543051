package v2

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/** Compose ui-text's TextFieldValue. */
typealias x_2 = TextFieldValue

/** annotatedString */
val TextFieldValue.a: AnnotatedString get() = annotatedString

/** selection */
val TextFieldValue.b: TextRange get() = selection

/** copy(annotatedString, selection) with the composition left as it is; [mask] is the shrunk build's default mask. */
fun TextFieldValue.Companion.a(value: TextFieldValue, text: AnnotatedString, selection: TextRange, mask: Int): TextFieldValue =
    value.copy(annotatedString = text, selection = selection)
