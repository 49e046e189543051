/*
 * Draws a lazy list's scrollbar thumb in proportion to the list's layout info.
 */
package components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

/** Pieces of a scrolling list. */
object ScrollableList {
    /**
     * A thin thumb beside a lazy list, as tall as [modifier] lets it be: its length is the share of
     * the items that are visible and its position follows the first visible item. Nothing is
     * drawn while every item fits.
     */
    @Composable
    fun scrollbar(state: LazyListState, modifier: Modifier) {
        val layoutInfo = state.layoutInfo
        val total = layoutInfo.totalItemsCount
        val visible = layoutInfo.visibleItemsInfo.size
        // Returning early here also keeps total - visible below from being zero in the division.
        if (total == 0 || visible >= total) return
        // Position runs from 0 to 1 over the scrollable range: with first index 6, 20 items and 5
        // visible it is 6 / 15 = 0.4.
        val position = (state.firstVisibleItemIndex.toFloat() / (total - visible)).coerceIn(0f, 1f)
        val thumbColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.5f)
        Canvas(modifier.fillMaxHeight()) {
            // With 5 of 20 items visible on a 400 px canvas, the thumb is 100 px tall, and at
            // position 0.4 its top sits at (400 - 100) * 0.4 = 120.
            val thumbHeight = size.height * visible / total
            drawRoundRect(
                thumbColor,
                Offset(0f, (size.height - thumbHeight) * position),
                Size(size.width, thumbHeight),
                CornerRadius(size.width / 2)
            )
        }
    }
}
