package app.screens;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Kind 1, and any kind other than 0, 1 or 2, wraps a fresh nested lambda of kind 0 or 2 and passes
 * content down unchanged. Only kinds 0 and 2 hand content to material.ButtonKt.IconButton.
 */
public final class SwitchLambda implements Function2 {
   public final int kind;
   public final Function0 content;

   public SwitchLambda(int kind, Function0 content) {
      this.kind = kind;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            // The same gate is used in every branch: changed 2 skips the work and calls
            // composer.skipToGroupEnd, while changed 0, 1 or 3 runs the body.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               material.ButtonKt.IconButton(1572864, PairKeys.detailsBackIcon, null, this.content, null, null, composer, false);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               // A new SwitchLambda(0) is allocated on every run and passed to compose.ComposableLambdaKt.rememberComposableLambda with the
               // fixed key.
               material.AppBarKt.TopAppBar(PairKeys.detailsTitle, null, compose.ComposableLambdaKt.rememberComposableLambda(-459540604, new SwitchLambda(0, this.content), composer), null, 0.0F, null, null, composer, 390);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 2: {
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               material.ButtonKt.IconButton(1572864, StyleKeys.editBackIcon, null, this.content, null, null, composer, false);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               material.AppBarKt.TopAppBar(StyleKeys.editTitle, null, compose.ComposableLambdaKt.rememberComposableLambda(-1556995301, new SwitchLambda(2, this.content), composer), null, 0.0F, null, null, composer, 390);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
