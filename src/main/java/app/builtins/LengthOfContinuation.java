/*
 * Resumption state for Awaiter.lengthOf. Resuming stores the result, ORs Integer.MIN_VALUE into
 * label and re-enters lengthOf with null for its two inputs and this object last.
 */
package app.builtins;

import app.flow3.Awaiter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for Awaiter.lengthOf. Two untyped references and one int survive each suspension.
 */
public final class LengthOfContinuation extends ContinuationImpl {
   public Object L$0;
   public Object L$1;
   public int I$0;
   public int label;
   public Object result;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return Awaiter.lengthOf(null, null, this);
   }

   public LengthOfContinuation(Continuation completion) {
      super(completion);
   }
}
