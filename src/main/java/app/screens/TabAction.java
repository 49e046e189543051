/*
 * Composable content lambda that renders AnticipationDropdown with flag, passing 0 for kind 0 and
 * 1 for any other kind. The constructor's first argument and the incoming changed flags are both
 * ignored.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TabAction implements Function2 {
    public final int kind;
    public final boolean flag;

    public TabAction(final int ignored, final int kind, final boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public Object invoke(final Object composer, final Object changedObject) {
        final Composer composer2 = (Composer) composer;
        ((Integer) changedObject).intValue();
        switch (kind) {
            case 0: {
                // Fixed flags of 1 go through updateChangedFlags in place of the caller's value.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AnticipationDropdownKt.AnticipationDropdown(flag, 0, composer2, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // Differs from kind 0 only in the second argument, 1.
                AnticipationDropdownKt.AnticipationDropdown(flag, 1, composer2, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
