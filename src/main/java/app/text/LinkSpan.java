/*
 * ClickableSpan that holds a LinkAnnotation. onClick only calls getClass() on it, so a click
 * throws NullPointerException when navigator is null and has no further effect otherwise.
 */
package app.text;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.compose.ui.text.LinkAnnotation;

public final class LinkSpan extends ClickableSpan {
    public final LinkAnnotation navigator;

    public LinkSpan(LinkAnnotation navigator) {
        this.navigator = navigator;
    }

    @Override
    public final void onClick(View view) {
        navigator.getClass();
    }
}
