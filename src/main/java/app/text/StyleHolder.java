package app.text;

import app.animation.TypedHolder;

import holders.FixedState;
import androidx.compose.runtime.MutableState;

/**
 * Immutable pair of a typography value and a density holder.
 */
public final class StyleHolder extends startup.InitCallback {
    public final MutableState<Boolean> typography;
    public final TypedHolder density;

    public StyleHolder(MutableState<Boolean> typography, TypedHolder density) {
        this.typography = typography;
        this.density = density;
    }

    /** The emoji font loaded: the observed state turns true and the holder keeps a fixed true from now on. */
    @Override
    public void onInitialized() {
        typography.setValue(true);
        density.setValue(new FixedState<>(true));
    }

    /** The load failed: the holder keeps a fixed false from now on. */
    @Override
    public void onFailed(Throwable throwable) {
        density.setValue(new FixedState<>(false));
    }
}
