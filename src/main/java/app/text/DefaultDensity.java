package app.text;

import app.animation.TypedHolder;

public final class DefaultDensity {
    public static final TypedHolder defaultDensity;

    static {
        TypedHolder holder = new TypedHolder(22, false);
        Object future;
        // The future is requested only when emoji.EmojiCompat.isConfigured() is true; otherwise value stays null.
        if (emoji.EmojiCompat.isConfigured()) {
            future = holder.observeLoaded();
        } else {
            future = null;
        }
        holder.setValue(future);
        defaultDensity = holder;
    }
}
