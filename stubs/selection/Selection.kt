// Stand-ins for foundation's text-selection internals (SelectableInfo, Selection.AnchorInfo,
// Selection, CrossStatus, SelectionAdjustment's boundary function and word snapping).
package selection

import androidx.compose.ui.text.style.ResolvedTextDirection
import selectionstate.SelectionLayoutState
import textlayout.TextLayout

/** One end of a selection: its text [direction], [offset] and the selectable it lies in. */
data class SelectionAnchor(val direction: ResolvedTextDirection, val offset: Int, val selectableId: Long)

/** A selection from [start] to [end]; [handlesCrossed] when end comes before start. */
data class SelectionRange(val start: SelectionAnchor, val end: SelectionAnchor, val handlesCrossed: Boolean)

enum class CrossStatus { CROSSED, NOT_CROSSED, COLLAPSED }

/** A selectable's text and where its handles are. */
class SelectableInfo(
    val selectableId: Long,
    val rawStartHandleOffset: Int,
    val rawEndHandleOffset: Int,
    val rawPreviousHandleOffset: Int,
    val textLayout: Any?,
) {
    fun anchorForOffset(offset: Int) = SelectionAnchor((textLayout as TextLayout).directionAt(offset), offset, selectableId)
}

/** The boundary (packed start/end) of the unit, such as a word, around an offset. */
fun interface BoundaryFunction {
    fun getBoundary(info: SelectableInfo, offset: Int): Long
}

object SelectionBoundaries {
    /**
     * The anchor at the edge of the word around [offset] that faces away from [otherOffset]: its
     * start for the handle in front, its end for the one behind.
     */
    fun snapToWord(info: SelectableInfo, offset: Int, otherOffset: Int, layoutState: SelectionLayoutState, line: Lazy<Int>): SelectionAnchor {
        val word = (info.textLayout as TextLayout).wordBoundary(offset)
        val front = if (offset == otherOffset) layoutState.isStartHandle else offset < otherOffset
        return info.anchorForOffset(if (front) (word shr 32).toInt() else (word and 0xffffffffL).toInt())
    }
}
