/*
 * Reads a DrawScope's canvas size as the packed Long of Compose's Size, by going from a_3 to e().
 */
package nodes

import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Compose's DrawScope: `a_3` = drawContext, whose `e()` is the size packed as in Size. */
typealias l0_2 = DrawScope

val DrawScope.a_3: DrawContext get() = drawContext

fun DrawContext.e(): Long = size.packedValue
