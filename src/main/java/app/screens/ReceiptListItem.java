package app.screens;

import app.compose.lambda.ComposeLambda2;
import app.compose.lambda.ComposeLambda3;
import app.compose.lambda.NumberFormatKt;

import com.pelrenor.expalv15.Models.clsResepcion;

import java.util.List;

public final class ReceiptListItem implements k8.g_2 {
    public final List items;
    public final u0.x0_2 selectedItem;
    public final u0.x0_2 actionState;
    public final u0.x0_2 dialogVisible;
    public final k8.c_2 onAction;

    public ReceiptListItem(final List items, final u0.x0_2 selectedItem, final u0.x0_2 actionState, final u0.x0_2 dialogVisible, final k8.c_2 onAction) {
        this.items = items;
        this.selectedItem = selectedItem;
        this.actionState = actionState;
        this.dialogVisible = dialogVisible;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3, final Object o4) {
        final x.c_2 itemScope = (x.c_2) o;
        final int intValue = ((Number) o2).intValue();
        final u0.r_2 composer = (u0.r_2) o3;
        final int n = ((Number) o4).intValue();
        int n2;
        // When bits 0x6 of n are clear, the itemScope bits are computed here: 4 if it changed,
        // else 2.
        if ((n & 0x6) == 0x0) {
            n2 = (composer.f(itemScope) ? 4 : 2) | n;
        } else {
            n2 = n;
        }
        // The index bits in 0x30 are computed the same way: 0x20 if it changed, else 0x10.
        if ((n & 0x30) == 0x0) {
            n2 |= composer.d(intValue) ? 0x20 : 0x10;
        }
        // Content is emitted unless the masked bits equal 0x92. Otherwise Q() is called.
        if (composer.N(n2 & 0x1, (n2 & 0x93) != 0x92)) {
            // intValue must be a valid index into items, or get throws.
            final clsResepcion clsResepcion = (clsResepcion) this.items.get(intValue);
            // This group stays open until the p(false) after the swipe call. The inner group
            // opened by V(-485754360) closes first, so the two must stay nested in this order.
            composer.V(978360969);
            final boolean changed = composer.f(clsResepcion);
            final Object rememberedValue = composer.K();
            Object updateRemembered;
            // The click handler is rebuilt only when the reception changes or the slot is empty.
            // selectedItem, actionState and dialogVisible are not part of that check.
            if (changed || rememberedValue == u0.n_2.a) {
                updateRemembered = new ActionClickHandler(clsResepcion, selectedItem, actionState, dialogVisible);
                composer.f0(updateRemembered);
            } else {
                updateRemembered = rememberedValue;
            }
            final k8.c_2 tag = (k8.c_2) updateRemembered;
            final float elevation = r0.k5_2.a;
            final r0.m5_2 value = r0.m5_2.Settled;
            composer.V(-485754360);
            final u0.p2_2 densityKey = g2.o1_2.h;
            final c3.c_2 density = (c3.c_2) composer.j(densityKey);
            final boolean changed2 = composer.f(density);
            final Object rememberedValue2 = composer.K();
            Object updateRemembered2;
            // The density-based callback is rebuilt only when the density read here changes.
            if (changed2 || rememberedValue2 == u0.n_2.a) {
                updateRemembered2 = new androidx.lifecycle.d1_2(density, 28);
                composer.f0(updateRemembered2);
            } else {
                updateRemembered2 = rememberedValue2;
            }
            final k8.c_2 tag2 = (k8.c_2) updateRemembered2;
            composer.p(false);
            // Density is read again for the saver and the state factory.
            final c3.c_2 density2 = (c3.c_2) composer.j(densityKey);
            final Object[] array = new Object[0];
            final q2.z_2 saveFunction = new q2.z_2(12);
            final ComposeLambda2 composeLambda2 = new ComposeLambda2(density2, tag, 14, tag2);
            final a7.y0_2 saver = new a7.y0_2(7, saveFunction, composeLambda2);
            final int n3 = 2;
            // The state factory is rebuilt when the constant 2, density2, tag or tag2 change.
            final boolean changed3 = composer.d(n3) | composer.f(density2) | composer.f(tag) | composer.f(tag2);
            final Object rememberedValue3 = composer.K();
            Object updateRemembered3;
            if (changed3 || rememberedValue3 == u0.n_2.a) {
                updateRemembered3 = new androidx.work.impl.utils.f_2(value, density2, tag, tag2, n3);
                composer.f0(updateRemembered3);
            } else {
                updateRemembered3 = rememberedValue3;
            }
            // dismissState comes from d1.k_2.b with this saver, and its initial value is
            // r0.m5_2.Settled.
            final r0.l5_2 dismissState = (r0.l5_2) d1.k_2.b(array, saver, (k8.a_2) updateRemembered3, composer, 0);
            final c1.f_2 composableLambda = c1.l_2.d(-196488824, new NumberFormatKt(dismissState, 9), composer);
            final k8.c_2 tag3 = onAction;
            r0.k5_2.a(dismissState, composableLambda, null, false, false, false, null, c1.l_2.d(-1432344126, new ComposeLambda3(clsResepcion, tag3, 3), composer), composer, 12582968);
            composer.p(false);
        } else {
            composer.Q();
        }
        return w7.z_2.a;
    }
}
