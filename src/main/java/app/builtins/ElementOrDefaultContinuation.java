/*
 * State of a paused SimpleFunctionParam.elementOrDefault call. invokeSuspend records the resumed
 * value, sets the top bit of label and calls elementOrDefault on the owner with this continuation.
 */
package app.builtins;

import app.flow3.EvalContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumes elementOrDefault on the owning SimpleFunctionParam. L$0 keeps the EvalContext across the
 * suspension.
 */
public final class ElementOrDefaultContinuation extends ContinuationImpl {
   public EvalContext L$0;
   public int label;
   public final SimpleFunctionParam this$0;
   public Object result;

   public ElementOrDefaultContinuation(SimpleFunctionParam owner, ContinuationImpl completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object r) {
      this.result = r;
      this.label |= Integer.MIN_VALUE;
      // Only the context is saved, so the int argument is always 0 on re-entry.
      return this.this$0.elementOrDefault(0, null, null, this);
   }
}
