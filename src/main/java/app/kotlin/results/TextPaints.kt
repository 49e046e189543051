/*
 * Maps Compose's integer codes for blend mode, style, join and cap onto Android Paint enums, while
 * shader, stroke width and path effect are set directly. Colors, brushes and shadows stay as
 * packed Longs, and GraphicsUtils converts a packed color to an sRGB ARGB int.
 */
package app.kotlin.results

import android.graphics.BlendMode
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * ui-graphics' Android paint (AndroidPaint) over [internalPaint]: setters that take Compose's
 * packed values (blend mode, painting style, stroke cap and join as their ints).
 */
class PaintAdapter(@JvmField val internalPaint: Paint) {
    /** BlendMode by its int value (0 Clear … 28 Luminosity, in Compose's order). */
    fun setBlendMode(blendMode: Int) {
        // The code indexes Android's BlendMode values in their declaration order. An out-of-range
        // code such as -1 or 29 sets a SRC_OVER xfermode instead of a blend mode.
        val modes = BlendMode.values()
        if (blendMode in modes.indices) internalPaint.blendMode = modes[blendMode]
        else internalPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
    }

    fun setShader(shader: Shader?) {
        // A null shader is passed through to the Paint as is.
        internalPaint.shader = shader
    }

    /** PaintingStyle: 0 Fill, 1 Stroke. */
    fun setStyle(style: Int) {
        // Any code other than 1, not only 0, selects FILL.
        internalPaint.style = if (style == 1) Paint.Style.STROKE else Paint.Style.FILL
    }

    fun setStrokeWidth(width: Float) {
        internalPaint.strokeWidth = width
    }

    /** StrokeJoin: 0 Miter, 1 Round, 2 Bevel. */
    fun setStrokeJoin(join: Int) {
        // Codes other than 1 and 2, such as 0 or 7, fall to MITER.
        internalPaint.strokeJoin = when (join) {
            1 -> Paint.Join.ROUND
            2 -> Paint.Join.BEVEL
            else -> Paint.Join.MITER
        }
    }

    /** StrokeCap: 0 Butt, 1 Round, 2 Square. */
    fun setStrokeCap(cap: Int) {
        // Codes other than 1 and 2 fall to BUTT, so an unknown value draws butt caps.
        internalPaint.strokeCap = when (cap) {
            1 -> Paint.Cap.ROUND
            2 -> Paint.Cap.SQUARE
            else -> Paint.Cap.BUTT
        }
    }

    fun setPathEffect(pathEffect: android.graphics.PathEffect?) {
        // A null path effect is passed through to the Paint as is.
        internalPaint.pathEffect = pathEffect
    }
}

/** ui-graphics' Color as its packed value. */
data class ColorValue(val value: Long)

/** ui-graphics' color conversions for packed color values. */
object GraphicsUtils {
    /** The color as an sRGB ARGB int. */
    fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()
}

/** ui-graphics' Brush: a solid color or a shader. */
sealed class PaintBrush

/** A brush of one color, packed. */
data class SolidColor(val value: Long) : PaintBrush()

/** A brush drawn by a shader made for the size being filled. */
abstract class ShaderBrush : PaintBrush() {
    /** The shader for a size packed as Compose's Size packs it. */
    abstract fun createShader(size: Long): Shader
}

/** ui-text's Shadow: a packed color, an offset packing x (high 32 bits) and y, and a blur radius. */
data class Shadow(val color: Long = 0xff000000L shl 32, val offset: Long = 0L, val blurRadius: Float = 0f) {
    /**
     * None is the all-default Shadow: zero offset, zero blur radius and the default color.
     */
    companion object {
        /** No shadow. */
        val None = Shadow()
    }
}
