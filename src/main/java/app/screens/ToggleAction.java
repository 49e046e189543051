/*
 * Function1 with three behaviours chosen by kind. Kinds 0 and 1 flip a Boolean MutableState when
 * flag is true. Any other kind sets a graphics layer's alpha, to 1 when flag is true or else to
 * the number returned by the target callback. Every branch returns Unit.
 */
package app.screens;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleAction implements Function1 {
    public final int kind;
    public final boolean flag;
    public final Object target;

    public ToggleAction(final int kind, final Object target, final boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public Object invoke(final Object o) {
        switch (this.kind) {
            case 0: {
                final MutableState booleanState = (MutableState) this.target;
                ((Boolean) o).booleanValue();
                // When flag is false the state is left unchanged.
                if (this.flag) {
                    booleanState.setValue(!(Boolean) booleanState.getValue());
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final MutableState booleanState2 = (MutableState) this.target;
                ((Boolean) o).booleanValue();
                // Same as kind 0, applied to the state held in target.
                if (this.flag) {
                    booleanState2.setValue(!(Boolean) booleanState2.getValue());
                }
                return Unit.INSTANCE;
            }
            default: {
                final Function0 actionCallback = (Function0) this.target;
                final GraphicsLayerScope layerScope = (GraphicsLayerScope) o;
                float floatValue;
                if (this.flag) {
                    floatValue = 1.0f;
                } else {
                    // The callback runs on each invocation and must return a Number. A result of
                    // 0.4 gives alpha 0.4.
                    floatValue = ((Number) actionCallback.invoke()).floatValue();
                }
                layerScope.setAlpha(floatValue);
                return Unit.INSTANCE;
            }
        }
    }
}
