/*
 * Resumption state for AppHelpers.isNotUndefined, the check that MapValue.has delegates to.
 * Resuming stores the result, sets label's sign bit and calls isNotUndefined again with null
 * object, property and context.
 */
package app.builtins;

import app.flow3.AppHelpers;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumes AppHelpers.isNotUndefined. No locals are saved, only the label and result.
 */
public final class IsNotUndefinedContinuation extends ContinuationImpl {
   public int label;
   public Object result;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return AppHelpers.isNotUndefined(null, null, null, this);
   }

   public IsNotUndefinedContinuation(Continuation completion) {
      super(completion);
   }
}
