/*
 * Composes a Button whose click action is a remembered LoadReceiptAction, built from the captured
 * navigation, snackbar, state, scope, auth and query objects, with ThemeKeys.firstButtonLabel as
 * the button content. The action is created on first composition and rebuilt only when scope,
 * state, navigator, handler or route changes. host and the five MutableState fields are not part
 * of that check, so replacing only them keeps the earlier action. When the composer reports
 * nothing to do, the whole group is skipped.
 */
package app.screens;

import app.firebase.AuthManager;
import app.firebase.FirebaseQueries;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class EditorContent implements Function2 {
   public final CoroutineScope scope;
   public final FirebaseQueries state;
   public final NavHostController navigator;
   public final AuthManager handler;
   public final String route;
   public final SnackbarHostState host;
   public final MutableState titleState;
   public final MutableState bodyState;
   public final MutableState footerState;
   public final MutableState actionState;
   public final MutableState errorState;

   public EditorContent(NavHostController navigator, String route, SnackbarHostState host, MutableState titleState, MutableState bodyState, MutableState footerState, MutableState actionState, MutableState errorState, CoroutineScope scope, AuthManager handler, FirebaseQueries state) {
      this.scope = scope;
      this.state = state;
      this.navigator = navigator;
      this.handler = handler;
      this.route = route;
      this.host = host;
      this.titleState = titleState;
      this.bodyState = bodyState;
      this.footerState = footerState;
      this.actionState = actionState;
      this.errorState = errorState;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // changed is a Compose flag word; only its low two bits are read below.
      int changed = ((Number) changedArg).intValue();
      // The body runs only when composer.shouldExecute returns true. Its first argument is false only when
      // the low two bits of changed are binary 10, as with changed 2 or 6.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         // The remembered action is rebuilt whenever one of its captured inputs changes.
         boolean invalid = composer.changedInstance(this.scope) | composer.changedInstance(this.state) | composer.changedInstance(this.navigator) | composer.changedInstance(this.handler) | composer.changed(this.route);
         Object action = composer.rememberedValue();
         // Composer.Companion.getEmpty() marks a slot that was never filled, so the first
         // composition always builds the action; later, a route change such as "a" to "b" sets
         // invalid and replaces the stored one.
         if (invalid || action == Composer.Companion.getEmpty()) {
            LoadReceiptAction created = new LoadReceiptAction(this.navigator, this.route, this.host, this.titleState, this.bodyState, this.footerState, this.actionState, this.errorState, this.scope, this.handler, this.state);
            composer.updateRememberedValue(created);
            action = created;
         }

         ButtonKt.Button((Function0) action, null, false, null, null, null, null, null, null, ThemeKeys.firstButtonLabel, composer, 805306368, 510);
      } else {
         // Skipping keeps the button emitted by the previous composition in place.
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
