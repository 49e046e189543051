/*
 * For a reversed selection such as TextRange(5, 2), max still returns 5.
 */
package app.textlayout

import androidx.compose.ui.text.TextRange

object TextRanges {
    /** The larger end of [range]. */
    fun max(range: TextRange): Int = range.max
}
