/*
 * Lets Awaiter.reduceItems suspend and later carry on. invokeSuspend stores the value it is
 * resumed with, flags the label and calls reduceItems again with this object, whose fields are the
 * only non-null state that call receives.
 */
package app.builtins;

import app.flow3.Awaiter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for Awaiter.reduceItems. Eight untyped references and one int survive each
 * suspension, and the label records where to resume.
 */
public final class ReduceItemsContinuation extends ContinuationImpl {
   public Object L$0;
   public Object L$1;
   public Object L$2;
   public Object L$3;
   public Object L$4;
   public Object L$5;
   public Object L$6;
   public Object L$7;
   public int I$0;
   public int label;
   public Object result;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Label 3 becomes 0x80000003, so the top bit is added while the resume point stays in the
      // low bits.
      this.label |= Integer.MIN_VALUE;
      return Awaiter.reduceItems(null, null, false, null, null, null, this);
   }

   public ReduceItemsContinuation(Continuation completion) {
      super(completion);
   }
}
