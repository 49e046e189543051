/*
 * Suspended state for Awaiter.callMethod. invokeSuspend saves the incoming value in result and
 * calls callMethod again with four null inputs and this object.
 */
package app.builtins;

import app.flow3.Awaiter;
import app.flow3.EvalContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for Awaiter.callMethod. L$0 and L$1 keep the Value and EvalContext across
 * suspensions.
 */
public final class CallMethodContinuation extends ContinuationImpl {
   public Value L$0;
   public EvalContext L$1;
   public int label;
   public Object result;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR-ing Integer.MIN_VALUE sets only the top bit, so the step survives in the low bits; step
      // 2 becomes 0x80000002.
      this.label |= Integer.MIN_VALUE;
      return Awaiter.callMethod(null, null, null, null, this);
   }

   public CallMethodContinuation(Continuation completion) {
      super(completion);
   }
}
