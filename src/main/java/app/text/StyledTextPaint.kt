// TextDecoration.mask is internal to Compose.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.text

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import androidx.fragment.app.NoWhenBranchMatchedException
import app.builtins.ComposeUtils
import app.drawing.DrawMode
import app.drawing.FillMode
import app.drawing.StrokeMode
import app.geometry.PackedSize
import app.kotlin.results.ColorValue
import app.kotlin.results.GraphicsUtils
import app.kotlin.results.PaintAdapter
import app.kotlin.results.PaintBrush
import app.kotlin.results.ShaderBrush
import app.kotlin.results.Shadow
import app.kotlin.results.SolidColor
import app.runtime.StateHolder
import app.runtime.StateUtils
import app.style.DecorationFlags

/**
 * A TextPaint that caches the last style values it applied. Each setter returns early when it is
 * given the cached value, so repeated calls do not touch the underlying paint. Null fields mean
 * that value has not been set yet.
 */
class StyledTextPaint(flags: Int) : TextPaint(flags) {
    /**
     * Created lazily by getDelegate around this paint and reused after that. The stroke, shader
     * and blend calls all go through it.
     */
    @JvmField var delegate: PaintAdapter? = null
    @JvmField var textDecoration: DecorationFlags? = null
    /**
     * The cache starts at 0, so a first setFilterFlags(0) does nothing.
     */
    @JvmField var blendMode = 0
    @JvmField var shadow: Shadow? = null
    @JvmField var color: ColorValue? = null
    @JvmField var brush: PaintBrush? = null
    /**
     * The derived state defers brush.createShader until the value is read and caches the result
     * until the brush or size changes.
     */
    @JvmField var shaderState: StateHolder<Shader?>? = null
    @JvmField var shaderSize: PackedSize? = null
    @JvmField var drawStyle: DrawMode? = null

    fun getDelegate(): PaintAdapter {
        return delegate ?: PaintAdapter(this).also { delegate = it }
    }

    fun setFilterFlags(flags: Int) {
        if (flags != blendMode) {
            getDelegate().setBlendMode(flags)
            blendMode = flags
        }
    }

    /**
     * A null brush clears every shader cache and the shader itself. A SolidColor brush goes
     * through setColorValue with its alpha scaled. For a ShaderBrush, `color` is nulled so that a
     * later setColorValue always reapplies its color.
     */
    fun setBrush(brush: PaintBrush?, size: Long, alpha: Float) {
        if (brush == null) {
            shaderState = null
            this.brush = null
            shaderSize = null
            setShader(null)
        } else when (brush) {
            is SolidColor -> setColorValue(ComposeUtils.scaleAlpha(alpha, brush.value))
            is ShaderBrush -> {
                // A missing shaderSize counts as a change. For example, with the same brush and
                // the size changing from 100x50 to 200x50, isNewBrush is true and a new shader
                // state is built. With an unspecified size, the previous shaderState is reused, or
                // null if none exists, which clears the shader.
                val isNewBrush = this.brush != brush ||
                        !(shaderSize?.let { it.packedValue == size } ?: false)
                // 9205357640488583168L is the packed value of an unspecified size
                if (isNewBrush && size != 9205357640488583168L) {
                    this.brush = brush
                    shaderSize = PackedSize(size)
                    shaderState = StateUtils.derivedStateOf { brush.createShader(size) }
                }
                getDelegate().setShader(shaderState?.value)
                color = null
                TextDrawing.applyAlpha(this, alpha)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * The call is skipped when the color equals the cached value or is unspecified. Otherwise it
     * sets the ARGB color and drops all brush and shader state, so no shader overrides the solid
     * color.
     */
    fun setColorValue(color: Long) {
        val current = this.color
        // 16L is the packed value of an unspecified color
        if ((current == null || current.value != color) &&
            color != 16L) {
            this.color = ColorValue(color)
            setColor(GraphicsUtils.toArgb(color))
            shaderState = null
            this.brush = null
            shaderSize = null
            setShader(null)
        }
    }

    /**
     * A null style leaves the current style unchanged. A StrokeMode sets width, miter, join and
     * cap, then clears any path effect. The miter is set directly on internalPaint rather than
     * through the delegate.
     */
    fun setDrawStyle(style: DrawMode?) {
        if (style == null || drawStyle == style) return
        drawStyle = style
        when (style) {
            FillMode -> setStyle(Paint.Style.FILL)
            is StrokeMode -> {
                getDelegate().setStyle(1)
                getDelegate().setStrokeWidth(style.width)
                getDelegate().internalPaint.setStrokeMiter(style.miter)
                getDelegate().setStrokeJoin(style.join)
                getDelegate().setStrokeCap(style.cap)
                getDelegate().setPathEffect(null)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun setShadow(shadow: Shadow?) {
        if (shadow == null || this.shadow == shadow) return
        this.shadow = shadow
        // Shadow.None removes the shadow layer while still caching None as the current shadow.
        if (shadow == Shadow.None) {
            clearShadowLayer()
        } else {
            with(this.shadow!!) {
                // Android's setShadowLayer removes the shadow when the radius is 0, so a zero blur
                // is replaced with the smallest positive float to keep a sharp shadow.
                val radius = if (blurRadius == 0f) Float.MIN_VALUE else blurRadius
                // offset packs x in the high 32 bits and y in the low 32 bits
                setShadowLayer(
                    radius, Float.fromBits((offset shr 32).toInt()),
                    Float.fromBits((offset and 0xffffffffL).toInt()),
                    GraphicsUtils.toArgb(color)
                )
            }
        }
    }

    /**
     * With mask 3, both underline and line-through are on. With mask 1, underline is on and
     * line-through is off, because (1 or 2) = 3, which differs from 1.
     */
    fun setTextDecoration(decoration: DecorationFlags?) {
        if (decoration == null || textDecoration == decoration) return
        textDecoration = decoration
        // bit 1 marks underline, bit 2 marks line-through
        isUnderlineText =
                (textDecoration!!.mask or 1) == textDecoration!!.mask
        isStrikeThruText =
                (textDecoration!!.mask or 2) == textDecoration!!.mask
    }

}
