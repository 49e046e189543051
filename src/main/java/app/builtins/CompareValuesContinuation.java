/*
 * Holds the state of a suspended Coercion.compareValues call between steps. invokeSuspend stores
 * the resumed value and re-enters compareValues with this object as the continuation.
 */
package app.builtins;

import app.coercion.Coercion;
import app.flow3.EvalContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for Coercion.compareValues. Two Values and the EvalContext survive the suspension.
 */
public final class CompareValuesContinuation extends ContinuationImpl {
   public Value L$0;
   public Value L$1;
   public EvalContext L$2;
   public int label;
   public Object result;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumption, so the callee reuses this object.
      this.label |= Integer.MIN_VALUE;
      // No field keeps the boolean argument, so every re-entry passes false in its place.
      return Coercion.compareValues(null, null, null, false, this);
   }

   public CompareValuesContinuation(Continuation completion) {
      super(completion);
   }
}
