package app.text;

import app.animation.TypedHolder;

public final class DefaultDensity {
    public static final TypedHolder defaultDensity;

    static {
        TypedHolder holder = new TypedHolder(22, false);
        Object future;
        // The future is requested only when x3.i_2.d() is true; otherwise value stays null.
        if (x3.i_2.d()) {
            future = holder.observeLoaded();
        } else {
            future = null;
        }
        holder.setValue(future);
        defaultDensity = holder;
    }
}
