package app.screens;

public final class ToggleAction implements k8.c_2 {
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
        // Kinds 0 and 1 behave the same. Any other kind takes the callback branch.
        switch (this.kind) {
            case 0: {
                final u0.x0_2 booleanState = (u0.x0_2) this.target;
                ((Boolean) o).booleanValue();
                // The argument is unboxed only so that a null or non-Boolean fails. The toggle
                // depends on flag alone.
                if (this.flag) {
                    booleanState.setValue(!(Boolean) booleanState.getValue());
                }
                return w7.z_2.a;
            }
            case 1: {
                final u0.x0_2 booleanState2 = (u0.x0_2) this.target;
                ((Boolean) o).booleanValue();
                if (this.flag) {
                    booleanState2.setValue(!(Boolean) booleanState2.getValue());
                }
                return w7.z_2.a;
            }
            default: {
                final k8.a_2 actionCallback = (k8.a_2) this.target;
                final n1.l0_2 layerScope = (n1.l0_2) o;
                float floatValue;
                // layerScope.a gets 1 when flag is set. Otherwise actionCallback is invoked on
                // every call.
                if (this.flag) {
                    floatValue = 1.0f;
                } else {
                    floatValue = ((Number) actionCallback.invoke()).floatValue();
                }
                layerScope.a(floatValue);
                return w7.z_2.a;
            }
        }
    }
}
