/*
 * Defines a span that forces a single typeface onto the text paints.
 */
package t2

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/** A span that draws and measures its text in [typeface] (ui-text's Android TypefaceSpan). */
class b_2(private val typeface: Typeface, @JvmField val kind: Int) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = typeface
    }

    /**
     * Set while measuring too, so measured widths match the glyphs that are drawn.
     */
    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}
