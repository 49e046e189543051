package app.screens;

import app.kotlin.results.AbstractEncoder;

public final class MultiAction implements k8.a_2 {
    public final int kind;
    public final int count;
    public final Object first;
    public final Object second;

    public MultiAction(final Object first, final int count, final int kind, final Object second) {
        this.kind = kind;
        this.count = count;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: {
                final u0.x0_2 booleanState = (u0.x0_2) this.first;
                final u0.x0_2 booleanState2 = (u0.x0_2) this.second;
                final int retryCount = this.count;
                // count is written to the state and to the static AbstractEncoder.retryCount
                // before second is cleared.
                booleanState.setValue(retryCount);
                AbstractEncoder.retryCount = retryCount;
                booleanState2.setValue(false);
                break;
            }
            case 1: {
                final u0.x0_2 booleanState3 = (u0.x0_2) this.first;
                final u0.x0_2 booleanState4 = (u0.x0_2) this.second;
                final int i = this.count;
                booleanState3.setValue(i);
                // Same order as kind 0, with x7.b0_2.a as the static copy.
                x7.b0_2.a = i;
                booleanState4.setValue(false);
                break;
            }
            default: {
                // Builds count child descriptors named serialName plus "." plus the element name.
                // For example, "Foo" with "a" gives "Foo.a".
                final String serialName = (String) this.first;
                final r9.g1_2 serialDescriptorBuilder = (r9.y_2) this.second;
                final p9.g_2[] array = new p9.g_2[this.count];
                // count must not exceed the length of e, or indexing e throws.
                for (int i2 = 0; i2 < this.count; ++i2) {
                    array[i2] = m8.b_2.r(serialName + "." + serialDescriptorBuilder.e[i2], p9.m_2.b, new p9.g_2[0]);
                }
                return array;
            }
        }
        return w7.z_2.a;
    }
}
