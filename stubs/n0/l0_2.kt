// Stand-in for compose-foundation's TextFieldPreparedSelection under R8 name n0.l0_2: starts from
// the value's selection and text, which the key command then moves and edits.
package n0

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange

class l0_2(value: v2.x_2, val offsetMapping: Any?, val layout: Any?, val state: a1_2) {
    /** The selection. */
    var f: TextRange = value.selection

    /** The text. */
    var g: AnnotatedString = value.annotatedString
}
