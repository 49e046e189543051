/*
 * Resumption state for AppHelpers.getProperty, the generic lookup that MapValue.load falls back
 * to. invokeSuspend stores the result, ORs Integer.MIN_VALUE into label and re-enters getProperty
 * with null object, key and context.
 */
package app.builtins;

import app.flow3.AppHelpers;
import app.flow3.EvalContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for AppHelpers.getProperty. L$0 and the EvalContext in L$1 survive the suspension.
 */
public final class GetPropertyContinuation extends ContinuationImpl {
   public Object L$0;
   public EvalContext L$1;
   public int label;
   public Object result;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return AppHelpers.getProperty(null, null, null, this);
   }

   public GetPropertyContinuation(Continuation completion) {
      super(completion);
   }
}
