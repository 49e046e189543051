/*
 * Applies a fill or stroke style to text paint whenever the span updates draw state: Fill sets
 * fill mode, Stroke copies width, miter, join and cap onto the paint. A null paint is ignored.
 */
package app.dispatch2

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.fragment.app.NoWhenBranchMatchedException
import drawstyle.Fill
import drawstyle.PaintStyle
import drawstyle.Stroke
import drawstyle.capCode
import drawstyle.joinCode

class PaintStyleSpan(val style: PaintStyle) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        paint ?: return
        when (val style = style) {
            Fill -> paint.style = Paint.Style.FILL
            is Stroke -> {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = style.width
                paint.strokeMiter = style.miter
                paint.strokeJoin =
                    when (style.joinCode) {
                        0 -> Paint.Join.MITER
                        1 -> Paint.Join.ROUND
                        2 -> Paint.Join.BEVEL
                        else -> Paint.Join.MITER
                    }
                paint.strokeCap =
                    when (style.capCode) {
                        0 -> Paint.Cap.BUTT
                        1 -> Paint.Cap.ROUND
                        2 -> Paint.Cap.SQUARE
                        else -> Paint.Cap.BUTT
                    }
                // Clears any path effect already set on the paint.
                paint.pathEffect = null
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
