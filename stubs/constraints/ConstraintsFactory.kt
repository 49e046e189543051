// Stand-in for ui-unit's Constraints.fitPrioritizingWidth.
package constraints

import androidx.compose.ui.unit.Constraints

/**
 * Forwards the four bounds unchanged to ui-unit's Constraints.fitPrioritizingWidth and returns its
 * result.
 */
object ConstraintsFactory {
    fun fit(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Constraints =
        Constraints.fitPrioritizingWidth(minWidth, maxWidth, minHeight, maxHeight)
}
