/*
 * Forwards to Compose's node invalidation calls. Each asks the framework to redo one phase for a
 * modifier node: semantics, measurement or drawing.
 */
package invalidation

import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics

/** Compose's node invalidations. */
object NodeInvalidation {
    fun invalidateSemantics(node: SemanticsModifierNode) = node.invalidateSemantics()

    fun invalidateMeasurement(node: LayoutModifierNode) = node.invalidateMeasurement()

    fun invalidateDraw(node: DrawModifierNode) = node.invalidateDraw()
}
