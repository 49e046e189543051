package app.builtins;

import app.flow3.Awaiter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for Awaiter.awaitCount. Two untyped references and one int survive each suspension.
 */
public final class AwaitCountContinuation extends ContinuationImpl {
   public Object L$0;
   public Object L$1;
   public int I$0;
   public int label;
   public Object result;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return Awaiter.awaitCount(null, null, this);
   }

   public AwaitCountContinuation(Continuation completion) {
      super(completion);
   }
}
