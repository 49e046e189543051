/*
 * JvmName puts this file's top-level function in a class named ParagraphPaint, so Java calls it as
 * the static ParagraphPaint.paint, with every argument passed through in order.
 */
@file:JvmName("ParagraphPaint")

package app.text

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.style.TextDecoration

/** [Paragraph.paint] with a brush and the default blend mode, for Java (its JVM name is mangled). */
fun paint(
    paragraph: Paragraph,
    canvas: Canvas,
    brush: Brush,
    alpha: Float,
    shadow: Shadow?,
    decoration: TextDecoration?,
    drawStyle: DrawStyle?,
) {
    paragraph.paint(canvas, brush, alpha, shadow, decoration, drawStyle)
}
