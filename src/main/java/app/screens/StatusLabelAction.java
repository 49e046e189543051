/*
 * Composable content lambda that shows the title string resource as Text. Every kind takes an
 * identical path: decode the changed flags, emit when shouldExecute allows, otherwise skip the
 * group, and return Unit.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.jetbrains.compose.resources.StringResource;
import org.jetbrains.compose.resources.StringResourcesKt;

import material.TextKt;

public final class StatusLabelAction implements Function2 {
    public final int kind;
    public final StringResource title;

    public StatusLabelAction(final StringResource title, final int kind) {
        this.kind = kind;
        this.title = title;
    }

    @Override
    public final Object invoke(final Object composer, final Object changedObject) {
        // kind 0 and every other value run the same code.
        switch (kind) {
            case 0: {
                final Composer composer2 = (Composer) composer;
                final int intValue = ((Number) changedObject).intValue();
                // Flags 2 give (2 & 3) == 2 and pass false, so the group may be skipped. Flags 3
                // pass true.
                if (composer2.shouldExecute((intValue & 0x3) != 0x2, intValue & 0x1)) {
                    // The resource is resolved through the composer on each emitting composition
                    // and shown with default arguments.
                    TextKt.Text(StringResourcesKt.stringResource(title, composer2, 0), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer3 = (Composer) composer;
                final int intValue2 = ((Number) changedObject).intValue();
                if (composer3.shouldExecute((intValue2 & 0x3) != 0x2, intValue2 & 0x1)) {
                    TextKt.Text(StringResourcesKt.stringResource(title, composer3, 0), composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
