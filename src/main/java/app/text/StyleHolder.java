package app.text;

import app.animation.TypedHolder;

import u0.f1_2;

/**
 * Immutable pair of a typography value and a density holder.
 */
public final class StyleHolder {
    public final f1_2 typography;
    public final TypedHolder density;

    public StyleHolder(f1_2 typography, TypedHolder density) {
        this.typography = typography;
        this.density = density;
    }
}
