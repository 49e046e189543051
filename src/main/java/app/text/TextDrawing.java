/*
 * Text drawing helpers. drawParagraph paints each paragraph of a MultiParagraph through
 * ParagraphPaint.paint and stacks them by translating the canvas down by each paragraph's height.
 * applyAlpha maps a 0 to 1 opacity onto TextPaint's 0 to 255 scale. emptyState is a shared state
 * that always reads false.
 */
package app.text;

import android.text.TextPaint;

import androidx.compose.ui.text.style.TextDecoration;

import java.util.ArrayList;

import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.graphics.Canvas;

import androidx.compose.ui.text.MultiParagraph;

public abstract class TextDrawing {
    public static final ConstantBooleanState emptyState =
            new ConstantBooleanState(false);

    public static final void drawParagraph(MultiParagraph paragraph, Canvas canvas, androidx.compose.ui.graphics.Brush drawParams, float f, Shadow style, TextDecoration options, androidx.compose.ui.graphics.drawscope.DrawStyle paintBuilder) {
        java.util.List items = paragraph.getParagraphInfoList$ui_text();
        int size = items.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                return;
            }
            androidx.compose.ui.text.ParagraphInfo item = (androidx.compose.ui.text.ParagraphInfo) items.get(i);
            ParagraphPaint.paint(item.getParagraph(), canvas, drawParams, f, style, options, paintBuilder);
            // Translations accumulate and are never undone, so after return the canvas stays
            // shifted by the total height of all paragraphs.
            canvas.translate(0.0f, item.getParagraph().getHeight());
            i++;
        }
    }

    public static final void applyAlpha(TextPaint textPaint, float alpha) {
        // A NaN alpha leaves the paint's alpha unchanged.
        if (!Float.isNaN(alpha)) {
            float alpha2 = alpha;
            if (alpha < 0.0f) {
                alpha2 = 0.0f;
            }
            float alpha3 = alpha2;
            if (alpha2 > 1.0f) {
                alpha3 = 1.0f;
            }
            // Clamping happens first: 0.5 gives round(127.5) = 128, -0.2 gives 0 and 1.7 gives
            // 255.
            textPaint.setAlpha(Math.round(255 * alpha3));
        }
    }
}
