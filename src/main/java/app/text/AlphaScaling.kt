package app.text

import androidx.compose.ui.graphics.Color

/** ui-graphics' Color alpha scaling, on packed colors. */
object AlphaScaling {
    /**
     * [color] with its alpha multiplied by [alpha]; a NaN alpha or one of 1 or more leaves it as
     * it is.
     */
    fun scaleAlpha(alpha: Float, color: Long): Long {
        if (alpha.isNaN() || alpha >= 1f) return color
        val value = Color(color.toULong())
        return value.copy(alpha = value.alpha * alpha).value.toLong()
    }
}
