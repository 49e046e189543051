/*
 * State whose getValue always returns the boolean given at construction, boxed to a Boolean on
 * every read.
 */
package app.text;

import androidx.compose.runtime.State;

public final class ConstantBooleanState implements State<Object> {
    public final boolean value;

    public ConstantBooleanState(boolean value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }
}
