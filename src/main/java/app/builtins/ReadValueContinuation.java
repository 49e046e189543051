/*
 * Resumes ObjectHelpers.readValue, which may suspend while loading or calling valueOf and
 * toString. invokeSuspend stores the result, sets the label's sign bit, and re-enters readValue
 * with null arguments and this object.
 */
package app.builtins;

import app.flow3.EvalContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for ObjectHelpers.readValue. The Value and EvalContext are kept across the
 * suspension.
 */
public final class ReadValueContinuation extends ContinuationImpl {
   public Value L$0;
   public EvalContext L$1;
   public int label;
   public Object result;

   @Override
   public final Object invokeSuspend(Object r) {
      this.result = r;
      this.label |= Integer.MIN_VALUE;
      return ObjectHelpers.readValue(null, null, this);
   }

   public ReadValueContinuation(Continuation completion) {
      super(completion);
   }
}
