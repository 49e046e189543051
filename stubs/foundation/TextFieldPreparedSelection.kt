// Stand-in for compose-foundation's TextFieldPreparedSelection: starts from
// the value's selection and text, which the key command then moves and edits.
package foundation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange

/**
 * Words end only at spaces and lines only at '\n' here; Compose uses the text layout's word and
 * visual line boundaries.
 */
class TextFieldPreparedSelection(value: textinput.TextFieldValue, val offsetMapping: Any?, val layout: Any?, val state: a1_2) {
    /** The selection. */
    var f: TextRange = value.selection

    /** The text. */
    var g: AnnotatedString = value.annotatedString

    private val cursor get() = f.end

    /** The previous word boundary before the cursor, or null at the start. */
    fun e(): Int? = g.text.lastIndexOf(' ', cursor - 2).let { if (cursor == 0) null else it + 1 }

    /** The next word boundary after the cursor, or null at the end. */
    fun d(): Int? = if (cursor >= g.text.length) null else g.text.indexOf(' ', cursor + 1).let { if (it < 0) g.text.length else it }

    /** The start of the cursor's line, or null at the start. */
    fun c(): Int? = if (cursor == 0) null else g.text.lastIndexOf('\n', cursor - 1) + 1

    /** The end of the cursor's line, or null at the end. */
    fun b(): Int? = if (cursor >= g.text.length) null else g.text.indexOf('\n', cursor).let { if (it < 0) g.text.length else it }
}

/** The plain text, as the merged code reads it. */
val AnnotatedString.b: String get() = text
