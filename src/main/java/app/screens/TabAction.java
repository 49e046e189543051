package app.screens;

import app.kotlin.results.AbstractEncoder;

public final class TabAction implements k8.e_2 {
    public final int kind;
    public final boolean flag;

    /**
     * The first argument is not stored.
     */
    public TabAction(final int ignored, final int kind, final boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public Object invoke(final Object composer, final Object changedObject) {
        final u0.r_2 composer2 = (u0.r_2) composer;
        ((Integer) changedObject).intValue();
        switch (kind) {
            case 0: {
                int changed = u0.b_2.z(1);
                AbstractEncoder.ProductTabs(flag, composer2, changed);
                return w7.z_2.a;
            }
            // Every kind other than 0 takes this branch.
            default: {
                int changed = u0.b_2.z(1);
                x7.b0_2.a(flag, composer2, changed);
                return w7.z_2.a;
            }
        }
    }
}
