/*
 * Lets DateStringHelpers.substringAsync resume after suspending. invokeSuspend records the
 * delivered value, ORs Integer.MIN_VALUE into the label so that 1 turns into 0x80000001, and
 * re-enters substringAsync with this object and three nulls.
 */
package app.builtins;

import app.flow3.EvalContext;
import app.kotlin.results.DateStringHelpers;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for DateStringHelpers.substringAsync. The text, context, list and I$0 survive each
 * suspension.
 */
public final class SubstringAsyncContinuation extends ContinuationImpl {
   public CharSequence L$0;
   public EvalContext L$1;
   public List L$2;
   public int I$0;
   public int label;
   public Object result;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return DateStringHelpers.substringAsync(null, null, null, this);
   }

   public SubstringAsyncContinuation(Continuation completion) {
      super(completion);
   }
}
