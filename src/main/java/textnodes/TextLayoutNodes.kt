/*
 * Declares two text modifier-node contracts that measure, draw and supply semantics, differing
 * only in plain versus annotated text.
 */
package textnodes

import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.SemanticsModifierNode

/** A text node that lays out plain text and keeps its [cachedLayout] until cleared. */
interface TextLayoutNode : LayoutModifierNode, DrawModifierNode, SemanticsModifierNode {
    /**
     * Typed Any?, so implementations cast it to their own layout type.
     */
    var cachedLayout: Any?
}

/** A text node that lays out annotated text and keeps its [cachedLayout] until cleared. */
interface AnnotatedTextLayoutNode : LayoutModifierNode, DrawModifierNode, SemanticsModifierNode {
    var cachedLayout: Any?
}
