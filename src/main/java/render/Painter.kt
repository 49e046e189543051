/*
 * Adapts Compose's Painter so subclasses implement three short hooks that the overrides forward
 * to.
 */
package render

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

/**
 * Compose's Painter under its decompiled member names: `a` = applyAlpha, `d` = intrinsicSize
 * (width and height packed as in Size), `e` = onDraw.
 */
abstract class Painter : Painter() {
    abstract fun a(progress: Float): Boolean

    abstract fun d(): Long

    abstract fun e(scope: DrawScope)

    override fun applyAlpha(alpha: Float): Boolean = a(alpha)

    /**
     * Width is the float in the high 32 bits and height the float in the low 32;
     * 0x42C8000043480000 gives 100 by 200.
     */
    override val intrinsicSize: Size
        get() = d().let { Size(Float.fromBits((it shr 32).toInt()), Float.fromBits(it.toInt())) }

    override fun DrawScope.onDraw() = e(this)
}
