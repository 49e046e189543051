package app.text;

import u0.o2_2;

/**
 * A state whose getValue always returns the boolean fixed at construction.
 */
public final class ConstantBooleanState implements o2_2 {
    public final boolean value;

    public ConstantBooleanState(boolean value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }
}
