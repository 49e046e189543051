/*
 * Carries the resume state for the member FunctionDescriptor.execute, which forwards to call. On
 * resume the result is stored, Integer.MIN_VALUE is OR-ed into label, and execute is re-entered
 * with null for this value, arguments and context.
 */
package app.builtins;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumes execute on the FunctionDescriptor held in this$0. The label records which suspension
 * point was reached.
 */
public final class ExecuteContinuation extends ContinuationImpl {
   public final FunctionDescriptor this$0;
   public int label;
   public Object result;

   public ExecuteContinuation(FunctionDescriptor owner, Continuation completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.execute(null, null, null, this);
   }
}
