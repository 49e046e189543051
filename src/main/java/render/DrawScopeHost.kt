/*
 * Draw parameters with mutable density, direction, packed size and canvas; a host defaults to
 * density 1, left-to-right and size 0.
 */
package render

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** What a draw scope draws with (compose-ui's CanvasDrawScope.DrawParams); [size] packs width and height. */
class DrawParams(
    @JvmField var density: Density,
    @JvmField var direction: LayoutDirection,
    @JvmField var size: Long
) {
    /**
     * Must be assigned before its first read, or lateinit access throws.
     */
    lateinit var canvas: Canvas
}

/** A draw scope host (compose-ui's CanvasDrawScope) holding its [params]. */
class DrawScopeHost(@JvmField val params: DrawParams = DrawParams(Density(1f), LayoutDirection.Ltr, 0L))
