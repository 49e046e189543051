package app.screens;

import app.flow3.ComposeHelpersKt;
import app.resource.strings.DialogStringResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Six shared instances select content by screenIndex. Index 0 shows homeMessage through
 * showMessage, 2 draws the j6.a_2.E() value, and 1, 3, 4 and 5 render a title or label through
 * r0.s5_2.b.
 */
public final class ScreenLambda implements Function2 {
   /**
    * ThemeKeys reads these fields during its own initialization, so this class's static setup must
    * not read ThemeKeys back or it would see null keys.
    */
   public static final ScreenLambda homeScreen = new ScreenLambda(0);
   public static final ScreenLambda listScreen = new ScreenLambda(1);
   public static final ScreenLambda detailScreen = new ScreenLambda(2);
   public static final ScreenLambda settingsScreen = new ScreenLambda(3);
   public static final ScreenLambda aboutScreen = new ScreenLambda(4);
   public static final ScreenLambda emptyScreen = new ScreenLambda(5);
   public final int screenIndex;

   public ScreenLambda(int screenIndex) {
      this.screenIndex = screenIndex;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.screenIndex) {
         case 0: {
            u0.r_2 composer = (u0.r_2) composerArg;
            int changed = ((Number) changedArg).intValue();
            // The body runs unless the low two bits of changed equal binary 10; for example,
            // changed 6 skips it and calls composer.Q.
            if (composer.N(changed & 1, (changed & 3) != 2)) {
               ComposeHelpersKt.showMessage(q9.b_2.M((v9.t_2) DialogStringResources.homeMessage.getValue(), composer), ThemeKeys.colorKey, composer, 48);
            } else {
               composer.Q();
            }

            return Unit.INSTANCE;
         }
         case 1: {
            u0.r_2 composer = (u0.r_2) composerArg;
            int changed = ((Number) changedArg).intValue();
            if (composer.N(changed & 1, (changed & 3) != 2)) {
               r0.s5_2.b(q9.b_2.M((v9.t_2) ListScreenInfo.entry.title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 262142);
            } else {
               composer.Q();
            }

            return Unit.INSTANCE;
         }
         case 2: {
            u0.r_2 composer = (u0.r_2) composerArg;
            int changed = ((Number) changedArg).intValue();
            if (composer.N(changed & 1, (changed & 3) != 2)) {
               r0.g2_2.b(j6.a_2.E(), null, null, 0L, composer, 48, 12);
            } else {
               composer.Q();
            }

            return Unit.INSTANCE;
         }
         case 3: {
            u0.r_2 composer = (u0.r_2) composerArg;
            int changed = ((Number) changedArg).intValue();
            if (composer.N(changed & 1, (changed & 3) != 2)) {
               r0.s5_2.b(q9.b_2.M((v9.t_2) DialogStringResources.settingsLabel.getValue(), composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 262142);
            } else {
               composer.Q();
            }

            return Unit.INSTANCE;
         }
         case 4: {
            u0.r_2 composer = (u0.r_2) composerArg;
            int changed = ((Number) changedArg).intValue();
            if (composer.N(changed & 1, (changed & 3) != 2)) {
               r0.s5_2.b(q9.b_2.M((v9.t_2) DialogStringResources.aboutLabel.getValue(), composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 262142);
            } else {
               composer.Q();
            }

            return Unit.INSTANCE;
         }
         // Index 5 and any other value fall to this branch, which shows
         // EmptyScreenInfo.entry.title.
         default: {
            u0.r_2 composer = (u0.r_2) composerArg;
            int changed = ((Number) changedArg).intValue();
            if (composer.N(changed & 1, (changed & 3) != 2)) {
               r0.s5_2.b(q9.b_2.M((v9.t_2) EmptyScreenInfo.entry.title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 262142);
            } else {
               composer.Q();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
