/*
 * Resumption path for Awaiter.toKotlin. invokeSuspend stores the delivered value, sets bit 31 of
 * the label so that 2 becomes 0x80000002, and calls toKotlin again with this object and two nulls.
 */
package app.builtins;

import app.flow3.Awaiter;
import app.flow3.EvalContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for Awaiter.toKotlin. Only the EvalContext has to survive a suspension.
 */
public final class ToKotlinContinuation extends ContinuationImpl {
   public EvalContext L$0;
   public int label;
   public Object result;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return Awaiter.toKotlin(null, null, this);
   }

   public ToKotlinContinuation(Continuation completion) {
      super(completion);
   }
}
