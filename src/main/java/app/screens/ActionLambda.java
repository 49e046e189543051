package app.screens;

import app.flow3.JsonComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
   public final int kind;
   public final x.q_2 stateHolder;
   public final g1.r_2 launcher;

   public ActionLambda(x.q_2 stateHolder, g1.r_2 launcher, int flags, int kind) {
      this.kind = kind;
      this.stateHolder = stateHolder;
      this.launcher = launcher;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      // composer is cast before the switch, so a non-u0.r_2 argument fails for every kind.
      // changedArg is never read; each branch passes u0.b_2.z(1) instead.
      u0.r_2 composer = (u0.r_2) composerArg;
      switch (kind) {
         case 0: {
            int changed = u0.b_2.z(1);
            JsonComposeUtils.ProgressIndicator(this.stateHolder, this.launcher, composer, changed);
            break;
         }
         default: {
            int changed = u0.b_2.z(1);
            JsonComposeUtils.ProgressIndicator(this.stateHolder, this.launcher, composer, changed);
            break;
         }
      }

      return Unit.INSTANCE;
   }
}
