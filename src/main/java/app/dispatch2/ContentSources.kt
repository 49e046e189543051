/*
 * Declares small contracts: ContentSource for reading the content held now, the ConstantValue
 * marker, and NodeFunctions.resolve for an attached node's layout coordinates.
 */
package app.dispatch2

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.requireLayoutCoordinates

/** Gives the content it holds now. */
interface ContentSource {
    fun currentContent(): Any?
}

object NodeFunctions {
    /** The layout coordinates of an attached [node]. */
    fun resolve(node: Modifier.Node): LayoutCoordinates = node.requireLayoutCoordinates()
}

/** A value that does not change. */
interface ConstantValue
