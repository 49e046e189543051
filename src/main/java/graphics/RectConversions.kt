/*
 * Converts a Compose integer rectangle to an android.graphics.Rect with the same left, top, right
 * and bottom edges.
 */
package graphics

import androidx.compose.ui.unit.IntRect

/** Compose rectangles as android.graphics rectangles (ui-graphics' Android-only toAndroidRect). */
object RectConversions {
    fun toAndroidRect(rect: IntRect): android.graphics.Rect = android.graphics.Rect(rect.left, rect.top, rect.right, rect.bottom)
}
