package app.screens;

import app.animation.MultiInvoker0;

public final class ActionComposables implements k8.e_2 {
    public final int kind;
    public final u0.x0_2 checkedState;

    public ActionComposables(final u0.x0_2 checkedState, final int kind) {
        this.kind = kind;
        this.checkedState = checkedState;
    }

    @Override
    public final Object invoke(final Object composer, final Object changedObject) {
        // kind chooses among six bodies. Kinds 0, 3 and the default build an action item; kinds 1,
        // 2 and 4 share one body that shows checkedState. Any kind above 4 takes the export body.
        switch (kind) {
            case 0: {
                final u0.r_2 composer2 = (u0.r_2) composer;
                final int intValue = ((Number) changedObject).intValue();
                // When N reports there is nothing to emit, Q() is called instead and no content is
                // produced.
                if (composer2.N(intValue & 0x1, (intValue & 0x3) != 0x2)) {
                    Object rememberedValue = composer2.K();
                    // K() returns the stored slot, and u0.n_2.a marks an empty one. The
                    // MultiInvoker0 is therefore built once and saved with f0. It is not rebuilt
                    // when checkedState changes later.
                    if (rememberedValue == u0.n_2.a) {
                        rememberedValue = new MultiInvoker0(checkedState, 10);
                        composer2.f0(rememberedValue);
                    }
                    // The spacing item uses invoker code 10, the import item 14 and the export
                    // item 16. Keep each code paired with its icon.
                    r0.r_2.l((k8.a_2) rememberedValue, null, false, null, null, null, SettingKeys.spacingKey, composer2, 805306374, 510);
                } else {
                    composer2.Q();
                }
                return w7.z_2.a;
            }
            case 1: {
                final u0.r_2 composer3 = (u0.r_2) composer;
                final int intValue2 = ((Number) changedObject).intValue();
                if (composer3.N(intValue2 & 0x1, (intValue2 & 0x3) != 0x2)) {
                    final u0.x0_2 checkedState = this.checkedState;
                    // The current value of checkedState is read on every pass, so a change to it
                    // shows up on recomposition.
                    r0.p1_2.a.a((Boolean) checkedState.getValue(), null, composer3, 0);
                } else {
                    composer3.Q();
                }
                return w7.z_2.a;
            }
            case 2: {
                final u0.r_2 composer4 = (u0.r_2) composer;
                final int intValue3 = ((Number) changedObject).intValue();
                if (composer4.N(intValue3 & 0x1, (intValue3 & 0x3) != 0x2)) {
                    final u0.x0_2 checkedState2 = this.checkedState;
                    r0.p1_2.a.a((Boolean) checkedState2.getValue(), null, composer4, 0);
                } else {
                    composer4.Q();
                }
                return w7.z_2.a;
            }
            case 3: {
                final u0.r_2 composer5 = (u0.r_2) composer;
                final int intValue4 = ((Number) changedObject).intValue();
                if (composer5.N(intValue4 & 0x1, (intValue4 & 0x3) != 0x2)) {
                    Object rememberedValue2 = composer5.K();
                    if (rememberedValue2 == u0.n_2.a) {
                        // Built on the first pass only, as in kind 0.
                        rememberedValue2 = new MultiInvoker0(checkedState, 14);
                        composer5.f0(rememberedValue2);
                    }
                    r0.r_2.l((k8.a_2) rememberedValue2, null, false, null, null, null, ImportState.importIcon, composer5, 805306374, 510);
                } else {
                    composer5.Q();
                }
                return w7.z_2.a;
            }
            case 4: {
                final u0.r_2 composer6 = (u0.r_2) composer;
                final int intValue5 = ((Number) changedObject).intValue();
                if (composer6.N(intValue5 & 0x1, (intValue5 & 0x3) != 0x2)) {
                    final u0.x0_2 checkedState3 = this.checkedState;
                    r0.p1_2.a.a((Boolean) checkedState3.getValue(), null, composer6, 0);
                } else {
                    composer6.Q();
                }
                return w7.z_2.a;
            }
            default: {
                final u0.r_2 composer7 = (u0.r_2) composer;
                final int intValue6 = ((Number) changedObject).intValue();
                if (composer7.N(intValue6 & 0x1, (intValue6 & 0x3) != 0x2)) {
                    Object rememberedValue3 = composer7.K();
                    if (rememberedValue3 == u0.n_2.a) {
                        rememberedValue3 = new MultiInvoker0(checkedState, 16);
                        composer7.f0(rememberedValue3);
                    }
                    r0.r_2.l((k8.a_2) rememberedValue3, null, false, null, null, null, ImportState.exportIcon, composer7, 805306374, 510);
                } else {
                    composer7.Q();
                }
                return w7.z_2.a;
            }
        }
    }
}
