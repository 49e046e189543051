/*
 * Item content for a lazy list, called with the item scope, a position, the composer and changed
 * flags. It takes the reception at that position and remembers a confirm handler keyed on that
 * reception. It also remembers a 56 dp threshold keyed on density, and a state factory keyed on
 * all of these. These feed a saveable SwipeToDismissBoxState that starts Settled, which
 * ReceiptSwipeBox renders together with the reception and onAction.
 */
package app.screens;

import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

import com.pelrenor.expalv15.Models.clsResepcion;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ReceiptListItem implements Function4 {
    public final List items;
    public final MutableState selectedItem;
    public final MutableState actionState;
    public final MutableState dialogVisible;
    public final Function1 onAction;

    public ReceiptListItem(final List items, final MutableState selectedItem, final MutableState actionState, final MutableState dialogVisible, final Function1 onAction) {
        this.items = items;
        this.selectedItem = selectedItem;
        this.actionState = actionState;
        this.dialogVisible = dialogVisible;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3, final Object o4) {
        final LazyItemScope itemScope = (LazyItemScope) o;
        final int intValue = ((Number) o2).intValue();
        final Composer composer = (Composer) o3;
        // o4 holds the changed flags from the caller. The bits are filled in below only where the
        // caller left them unknown.
        final int n = ((Number) o4).intValue();
        int n2;
        // When bits 0x6 are clear, the scope is probed: 4 means it changed and 2 means it did not.
        // Bits 0x30 do the same for the index, with 0x20 and 0x10.
        if ((n & 0x6) == 0x0) {
            n2 = (composer.changed(itemScope) ? 4 : 2) | n;
        } else {
            n2 = n;
        }
        if ((n & 0x30) == 0x0) {
            n2 |= composer.changed(intValue) ? 0x20 : 0x10;
        }
        // Content is emitted unless the masked bits equal 0x92. Otherwise skipToGroupEnd() is called.
        if (composer.shouldExecute((n2 & 0x93) != 0x92, n2 & 0x1)) {
            // The position must lie inside items or get() throws.
            final clsResepcion clsResepcion = (clsResepcion) this.items.get(intValue);
            // This group stays open until the endReplaceGroup() after the swipe call. The inner group
            // opened by startReplaceGroup(-485754360) closes first, so the two must stay nested in this order.
            composer.startReplaceGroup(978360969);
            final boolean changed = composer.changed(clsResepcion);
            final Object rememberedValue = composer.rememberedValue();
            Object updateRemembered;
            // The handler from actionClickHandler is rebuilt only when the reception differs from
            // the last composition or the slot is empty. It is then passed to the Saver as the
            // confirm-value callback.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                updateRemembered = ActionClickHandlerKt.actionClickHandler(clsResepcion, selectedItem, actionState, dialogVisible);
                composer.updateRememberedValue(updateRemembered);
            } else {
                updateRemembered = rememberedValue;
            }
            final Function1 tag = (Function1) updateRemembered;
            final SwipeToDismissBoxValue value = SwipeToDismissBoxValue.Settled;
            composer.startReplaceGroup(-485754360);
            final ProvidableCompositionLocal densityKey = CompositionLocalsKt.getLocalDensity();
            // Density comes from the composition local. A new density rebuilds the threshold
            // lambda, so its pixel value tracks the screen.
            final Density density = (Density) composer.consume(densityKey);
            final boolean changed2 = composer.changed(density);
            final Object rememberedValue2 = composer.rememberedValue();
            Object updateRemembered2;
            if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                // The positional threshold: 56 dp in pixels, whatever the total swipe distance.
                updateRemembered2 = (Function1<Float, Float>) totalDistance -> 56f * density.getDensity();
                composer.updateRememberedValue(updateRemembered2);
            } else {
                updateRemembered2 = rememberedValue2;
            }
            final Function1 tag2 = (Function1) updateRemembered2;
            composer.endReplaceGroup();
            // Density is read again, outside the inner group, for the saver and the state factory.
            final Density density2 = (Density) composer.consume(densityKey);
            final Object[] array = new Object[0];
            // The Saver is rebuilt on every composition from the current handler, threshold and
            // density, and is never remembered.
            final Saver saver = SwipeToDismissBoxState.Companion.Saver(tag, tag2, density2);
            final int n3 = 2;
            // The non-short-circuit | makes every changed() call run and record its value. A new
            // density, handler or threshold rebuilds the ReceiptListProducer factory.
            final boolean changed3 = composer.changed(n3) | composer.changed(density2) | composer.changed(tag) | composer.changed(tag2);
            final Object rememberedValue3 = composer.rememberedValue();
            Object updateRemembered3;
            if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                updateRemembered3 = new androidx.work.impl.utils.ReceiptListProducer(value, density2, tag, tag2, n3);
                composer.updateRememberedValue(updateRemembered3);
            } else {
                updateRemembered3 = rememberedValue3;
            }
            // dismissState comes from rememberSaveable with this saver, and its initial value is
            // SwipeToDismissBoxValue.Settled.
            final SwipeToDismissBoxState dismissState = RememberSaveableKt.rememberSaveable(array, saver, (Function0<SwipeToDismissBoxState>) updateRemembered3, composer, 0);
            final Function1 tag3 = onAction;
            // onAction is passed straight through and is never wrapped or remembered here.
            ReceiptSwipeBoxKt.ReceiptSwipeBox(dismissState, clsResepcion, tag3, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
