/*
 * Renders ScrollableList.scrollbar for the captured LazyListState and Modifier when invoked as a
 * two-argument composable function, and always returns Unit. Both switch branches make the same
 * call, so kind does not change what is drawn.
 */
package app.screens;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import components.ScrollableList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
   public final int kind;
   public final LazyListState stateHolder;
   public final Modifier launcher;

   public ActionLambda(LazyListState stateHolder, Modifier launcher, int flags, int kind) {
      this.kind = kind;
      this.stateHolder = stateHolder;
      this.launcher = launcher;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      // composer is cast before the switch, so a non-u0.r_2 argument fails for every kind.
      // changedArg is never read; each branch passes compose.SnapshotStateKt.z(1) instead.
      Composer composer = (Composer) composerArg;
      switch (kind) {
         case 0: {
            // updateChangedFlags(1) derives the changed word from the constant 1, whose low bit is
            // the force bit the other lambdas here pass to shouldExecute, so the incoming
            // changedArg has no effect on the call.
            int changed = RecomposeScopeImplKt.updateChangedFlags(1);
            ScrollableList.INSTANCE.scrollbar(this.stateHolder, this.launcher, composer, changed);
            break;
         }
         default: {
            int changed = RecomposeScopeImplKt.updateChangedFlags(1);
            ScrollableList.INSTANCE.scrollbar(this.stateHolder, this.launcher, composer, changed);
            break;
         }
      }

      return Unit.INSTANCE;
   }
}
