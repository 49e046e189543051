package app.screens;

import app.firebase.AuthManager;
import app.firebase.FirebaseQueries;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import r0.x4_2;

/**
 * Holds what LoadReceiptAction needs. The constructor's parameter order differs from the field
 * order, so callers must follow the constructor signature.
 */
public final class EditorContent implements Function2 {
   public final v8.c0_2 scope;
   public final FirebaseQueries state;
   public final i4.a0_2 navigator;
   public final AuthManager handler;
   public final String route;
   public final x4_2 host;
   public final u0.x0_2 titleState;
   public final u0.x0_2 bodyState;
   public final u0.x0_2 footerState;
   public final u0.x0_2 actionState;
   public final u0.x0_2 errorState;

   public EditorContent(i4.a0_2 navigator, String route, x4_2 host, u0.x0_2 titleState, u0.x0_2 bodyState, u0.x0_2 footerState, u0.x0_2 actionState, u0.x0_2 errorState, v8.c0_2 scope, AuthManager handler, FirebaseQueries state) {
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
      u0.r_2 composer = (u0.r_2) composerArg;
      int changed = ((Number) changedArg).intValue();
      // The body runs only when composer.N returns true. Its second argument is false only when
      // the low two bits of changed are binary 10, as with changed 2 or 6.
      if (composer.N(changed & 1, (changed & 3) != 2)) {
         // The remembered action is rebuilt whenever one of its captured inputs changes.
         boolean invalid = composer.h(this.scope) | composer.h(this.state) | composer.h(this.navigator) | composer.h(this.handler) | composer.f(this.route);
         // The checks above use | rather than ||, so every composer call runs each time. host and
         // the five state fields are not checked, so changing only those keeps the earlier action.
         Object action = composer.K();
         if (invalid || action == u0.n_2.a) {
            LoadReceiptAction created = new LoadReceiptAction(this.navigator, this.route, this.host, this.titleState, this.bodyState, this.footerState, this.actionState, this.errorState, this.scope, this.handler, this.state);
            composer.f0(created);
            action = created;
         }

         r0.r_2.b((Function0) action, null, false, null, null, null, null, ThemeKeys.easingKey, composer, 805306368, 510);
      } else {
         composer.Q();
      }

      return Unit.INSTANCE;
   }
}
