/*
 * Builds closed Compose paths from lists of points.
 */
package shared

import androidx.compose.ui.graphics.Path

object SharedFunctions {
    /** A closed path through [points], each an (x, y) pair, in order. */
    fun fromPoints(points: Array<FloatArray>): Path =
        Path().apply {
            // The first pair starts the outline and each later pair draws a line; each array needs
            // at least two floats.
            points.forEachIndexed { i, (x, y) -> if (i == 0) moveTo(x, y) else lineTo(x, y) }
            close()
        }
}
