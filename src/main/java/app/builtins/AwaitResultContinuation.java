/*
 * invokeSuspend resumes Awaiter.awaitResult. It stores the value it was resumed with, marks label
 * with its sign bit while the low bits keep the step, and calls awaitResult with null inputs and
 * itself.
 */
package app.builtins;

import app.flow3.Awaiter;
import app.flow3.EvalContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for Awaiter.awaitResult. The Value and EvalContext are kept across the suspension.
 */
public final class AwaitResultContinuation extends ContinuationImpl {
   public Value L$0;
   public EvalContext L$1;
   public int label;
   public Object result;

   @Override
   public final Object invokeSuspend(Object r) {
      this.result = r;
      this.label |= Integer.MIN_VALUE;
      return Awaiter.awaitResult(null, null, this);
   }

   public AwaitResultContinuation(Continuation completion) {
      super(completion);
   }
}
