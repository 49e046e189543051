package app.text;

import android.text.TextPaint;

import b3.l_2;

import java.util.ArrayList;

import n1.m0_2;
import n1.q_2;

import q2.o_2;

public abstract class TextDrawing {
    public static final ConstantBooleanState emptyState =
            new ConstantBooleanState(false);

    /**
     * Draws the items in list order. After each one, canvas.k moves by that item's b() with x held
     * at 0, so each next item is placed past the last.
     */
    public static final void drawParagraph(o_2 paragraph, q_2 canvas, n1.o_2 drawParams, float f, m0_2 style, l_2 options, p1.e_2 paintBuilder) {
        ArrayList items = paragraph.h;
        int size = items.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                return;
            }
            q2.q_2 item = (q2.q_2) items.get(i);
            item.a.g(canvas, drawParams, f, style, options, paintBuilder);
            canvas.k(0.0f, item.a.b());
            i++;
        }
    }

    /**
     * A NaN alpha leaves the paint unchanged. Other values are clamped to 0..1 and scaled to
     * 0..255, so 0.5 gives round(127.5) = 128.
     */
    public static final void applyAlpha(TextPaint textPaint, float alpha) {
        if (!Float.isNaN(alpha)) {
            float alpha2 = alpha;
            if (alpha < 0.0f) {
                alpha2 = 0.0f;
            }
            float alpha3 = alpha2;
            if (alpha2 > 1.0f) {
                alpha3 = 1.0f;
            }
            textPaint.setAlpha(Math.round(255 * alpha3));
        }
    }
}
