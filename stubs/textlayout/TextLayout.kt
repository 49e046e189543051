// Stand-in for foundation's text layout as the selection code reads it (TextLayoutResult).
package textlayout

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection

class TextLayout(val result: TextLayoutResult) {
    /** The line index of each offset. */
    val paragraphs = Lines(result)

    fun directionAt(offset: Int): ResolvedTextDirection = result.getBidiRunDirection(offset)

    /** The word around [offset], packed: start in the high 32 bits, end in the low ones. */
    fun wordBoundary(offset: Int): Long = result.getWordBoundary(offset).let { (it.start.toLong() shl 32) or (it.end.toLong() and 0xffffffffL) }

    class Lines(private val result: TextLayoutResult) {
        fun lineForOffset(offset: Int): Int = result.getLineForOffset(offset)
    }
}
