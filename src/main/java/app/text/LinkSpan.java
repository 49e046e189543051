package app.text;

import android.text.style.ClickableSpan;
import android.view.View;

import q2.n_2;

/**
 * Clickable span that holds a navigator.
 */
public final class LinkSpan extends ClickableSpan {
    public final n_2 navigator;

    public LinkSpan(n_2 navigator) {
        this.navigator = navigator;
    }

    @Override
    public final void onClick(View view) {
        // Throws when navigator is null and otherwise does nothing.
        navigator.getClass();
    }
}
