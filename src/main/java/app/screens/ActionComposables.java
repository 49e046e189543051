/*
 * Composable content lambda whose kind picks one of two shapes of UI around a shared checkedState.
 * Kinds 0, 3 and the default emit a TextButton with a StateLambda (codes 10, 14, 16) as the first
 * argument and a fixed label or icon. Kinds 1, 2 and 4 emit a dropdown TrailingIcon that shows
 * checkedState's Boolean. Every branch decodes the changed flags the same way and skips its group
 * when shouldExecute declines. Every call returns Unit.
 */
package app.screens;

import app.animation.StateLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionComposables implements Function2 {
    public final int kind;
    public final MutableState checkedState;

    public ActionComposables(final MutableState checkedState, final int kind) {
        this.kind = kind;
        this.checkedState = checkedState;
    }

    @Override
    public final Object invoke(final Object composer, final Object changedObject) {
        // kind is fixed at construction, so every call of one instance takes the same branch.
        // Values other than 0 to 4 fall to the default branch.
        switch (kind) {
            case 0: {
                final Composer composer2 = (Composer) composer;
                // changedObject carries the caller's changed flags. Flags 2 give (2 & 3) == 2, so
                // false is passed and emission rests on shouldExecute; flags 3 pass true.
                final int intValue = ((Number) changedObject).intValue();
                // When shouldExecute reports there is nothing to emit, skipToGroupEnd() is called instead and no content is
                // produced.
                if (composer2.shouldExecute((intValue & 0x3) != 0x2, intValue & 0x1)) {
                    Object rememberedValue = composer2.rememberedValue();
                    // rememberedValue() returns the stored slot, and Composer.Empty marks an empty one. The
                    // StateLambda is therefore built once and saved with updateRememberedValue. It is not rebuilt
                    // when checkedState changes later.
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new StateLambda(checkedState, 10);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    // The remembered lambda is passed as the first argument with
                    // SettingKeys.thirdButtonLabel as content, followed by the fixed flag values
                    // 805306374 and 510.
                    material.ButtonKt.TextButton((Function0) rememberedValue, null, false, null, null, null, SettingKeys.thirdButtonLabel, composer2, 805306374, 510);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer3 = (Composer) composer;
                final int intValue2 = ((Number) changedObject).intValue();
                if (composer3.shouldExecute((intValue2 & 0x3) != 0x2, intValue2 & 0x1)) {
                    final MutableState checkedState = this.checkedState;
                    // Reading checkedState during composition ties this group to it, so a change
                    // recomposes it and the icon follows. The state must hold a Boolean or the
                    // cast throws.
                    material.ExposedDropdownMenuDefaults.INSTANCE.TrailingIcon((Boolean) checkedState.getValue(), null, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final Composer composer4 = (Composer) composer;
                final int intValue3 = ((Number) changedObject).intValue();
                if (composer4.shouldExecute((intValue3 & 0x3) != 0x2, intValue3 & 0x1)) {
                    final MutableState checkedState2 = this.checkedState;
                    // Same as kind 1: kinds 1, 2 and 4 draw an identical icon from the same state.
                    material.ExposedDropdownMenuDefaults.INSTANCE.TrailingIcon((Boolean) checkedState2.getValue(), null, composer4, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                final Composer composer5 = (Composer) composer;
                final int intValue4 = ((Number) changedObject).intValue();
                if (composer5.shouldExecute((intValue4 & 0x3) != 0x2, intValue4 & 0x1)) {
                    Object rememberedValue2 = composer5.rememberedValue();
                    if (rememberedValue2 == Composer.Companion.getEmpty()) {
                        // Built once per slot as in kind 0, but with code 14 instead of 10.
                        rememberedValue2 = new StateLambda(checkedState, 14);
                        composer5.updateRememberedValue(rememberedValue2);
                    }
                    // Same flags as kind 0; only the content, ImportState.importIcon, differs.
                    material.ButtonKt.TextButton((Function0) rememberedValue2, null, false, null, null, null, ImportState.importIcon, composer5, 805306374, 510);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                final Composer composer6 = (Composer) composer;
                final int intValue5 = ((Number) changedObject).intValue();
                if (composer6.shouldExecute((intValue5 & 0x3) != 0x2, intValue5 & 0x1)) {
                    final MutableState checkedState3 = this.checkedState;
                    // Same icon path as kinds 1 and 2.
                    material.ExposedDropdownMenuDefaults.INSTANCE.TrailingIcon((Boolean) checkedState3.getValue(), null, composer6, 0);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer7 = (Composer) composer;
                final int intValue6 = ((Number) changedObject).intValue();
                if (composer7.shouldExecute((intValue6 & 0x3) != 0x2, intValue6 & 0x1)) {
                    Object rememberedValue3 = composer7.rememberedValue();
                    if (rememberedValue3 == Composer.Companion.getEmpty()) {
                        // Code 16 and, below, ImportState.exportIcon set this branch apart from
                        // kinds 0 and 3.
                        rememberedValue3 = new StateLambda(checkedState, 16);
                        composer7.updateRememberedValue(rememberedValue3);
                    }
                    material.ButtonKt.TextButton((Function0) rememberedValue3, null, false, null, null, null, ImportState.exportIcon, composer7, 805306374, 510);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
