package app.screens;

import app.kotlin.results.AbstractEncoder;

import r0.s5_2;

public final class StatusLabelAction implements k8.e_2 {
    public final int kind;
    public final v9.t_2 title;

    public StatusLabelAction(final v9.t_2 title, final int kind) {
        this.kind = kind;
        this.title = title;
    }

    @Override
    public final Object invoke(final Object composer, final Object changedObject) {
        // Both kinds render the same localized title. Any kind other than 0 takes the default
        // branch.
        switch (kind) {
            case 0: {
                final u0.r_2 composer2 = (u0.r_2) composer;
                final int intValue = ((Number) changedObject).intValue();
                if (composer2.N(intValue & 0x1, (intValue & 0x3) != 0x2)) {
                    // The title is localized on each pass through composer2, so a change of locale
                    // is picked up when this recomposes.
                    s5_2.b(AbstractEncoder.getLocalizedString(title, composer2), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 262142);
                } else {
                    composer2.Q();
                }
                return w7.z_2.a;
            }
            default: {
                final u0.r_2 composer3 = (u0.r_2) composer;
                final int intValue2 = ((Number) changedObject).intValue();
                // When N reports there is nothing to emit, Q() is called instead and no text is
                // produced.
                if (composer3.N(intValue2 & 0x1, (intValue2 & 0x3) != 0x2)) {
                    s5_2.b(AbstractEncoder.getLocalizedString(title, composer3), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 262142);
                } else {
                    composer3.Q();
                }
                return w7.z_2.a;
            }
        }
    }
}
