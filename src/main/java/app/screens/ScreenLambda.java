/*
 * Content lambdas for list, about, settings and home text, each invoked with a Composer and a
 * changed flag word. Every branch casts both arguments, runs its body only when
 * composer.shouldExecute allows it and otherwise calls skipToGroupEnd, then returns Unit. Labels
 * are resolved through stringResource on each run of a branch rather than cached. ThemeKeys wraps
 * all six singletons in ComposableLambdaImpl instances, which is how callers reach them.
 */
package app.screens;

import app.flow3.HomeScreenKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ListKt;
import androidx.compose.runtime.Composer;
import app.resource.strings.DialogStringResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.jetbrains.compose.resources.StringResource;
import org.jetbrains.compose.resources.StringResourcesKt;

/**
 * Six shared instances select content by screenIndex. Index 0 shows homeMessage through
 * showMessage, 2 draws the List icon, and 1, 3, 4 and 5 render a title or label through
 * material.TextKt.Text.
 */
public final class ScreenLambda implements Function2 {
   public static final ScreenLambda addItemIcon = new ScreenLambda(0);
   public static final ScreenLambda listTitle = new ScreenLambda(1);
   public static final ScreenLambda listIcon = new ScreenLambda(2);
   public static final ScreenLambda signOutHelp = new ScreenLambda(3);
   public static final ScreenLambda aboutHelp = new ScreenLambda(4);
   public static final ScreenLambda aboutTitle = new ScreenLambda(5);
   /**
    * screenIndex picks the switch branch; any value outside 0 to 4 falls to the default branch, as
    * 5 does.
    */
   public final int screenIndex;

   public ScreenLambda(int screenIndex) {
      this.screenIndex = screenIndex;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.screenIndex) {
         case 0: {
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            // Worked example: changed 2 gives (2 & 3) == 2, so the first argument is false and the
            // second is 0, which lets the composer skip; changed 0, 1 or 3 passes true and the
            // body runs.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               // Index 0 passes the resolved homeMessage text and ThemeKeys.addIcon to
               // HomeScreenKt.showMessage; homeMessage is read through getValue and cast to
               // StringResource, unlike the nav-item titles used by indices 1 and 5.
               HomeScreenKt.showMessage(StringResourcesKt.stringResource((StringResource) DialogStringResources.homeMessage.getValue(), composer, 0), ThemeKeys.addIcon, composer, 48);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               // ListNavItem.INSTANCE.title is already a StringResource, so no cast is needed.
               material.TextKt.Text(StringResourcesKt.stringResource(ListNavItem.INSTANCE.title, composer, 0), composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 2: {
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               // Index 2 draws the auto-mirrored List icon, which flips in right-to-left layouts.
               material.IconKt.Icon(ListKt.getList(Icons.AutoMirrored.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 3: {
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               // Index 3, wrapped as ThemeKeys.signOutHelp, shows the settingsLabel string.
               material.TextKt.Text(StringResourcesKt.stringResource((StringResource) DialogStringResources.settingsLabel.getValue(), composer, 0), composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 4: {
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               // Index 4, wrapped as ThemeKeys.aboutHelp, shows the aboutLabel string.
               material.TextKt.Text(StringResourcesKt.stringResource((StringResource) DialogStringResources.aboutLabel.getValue(), composer, 0), composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               // The default branch, reached by index 5 (aboutTitle), shows AboutNavItem's title.
               material.TextKt.Text(StringResourcesKt.stringResource(AboutNavItem.INSTANCE.title, composer, 0), composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
