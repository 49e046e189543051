// ReusableGraphicsLayerScope's outline, density and layout direction are internal to compose-ui.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package graphics

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Aliases the reusable scope that collects graphics-layer properties. The extensions below expose
 * what building an outline needs: the scope's shape, size, density and layout direction, plus
 * Shape.a, which forwards them to createOutline. u reads and writes the scope's stored outline.
 */
typealias l0_2 = ReusableGraphicsLayerScope

/** outline */
var ReusableGraphicsLayerScope.u: Outline?
    get() = outline
    set(value) { outline = value }

/** shape */
val ReusableGraphicsLayerScope.o: Shape get() = shape

/** size */
val ReusableGraphicsLayerScope.q: Size get() = size

/** graphicsDensity */
val ReusableGraphicsLayerScope.r: Density get() = graphicsDensity

/** layoutDirection */
val ReusableGraphicsLayerScope.s: LayoutDirection get() = layoutDirection

/** createOutline */
fun Shape.a(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
    createOutline(size, layoutDirection, density)
