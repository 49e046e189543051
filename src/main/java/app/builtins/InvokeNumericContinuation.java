/*
 * Resumption state for NativeFunction.invokeNumeric that saves no locals. Its completion must be a
 * kotlin ContinuationImpl, which is narrower than the plain Continuation most of the other states
 * accept. Resuming re-enters invokeNumeric through this$0 with null inputs.
 */
package app.builtins;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InvokeNumericContinuation extends ContinuationImpl {
   public int label;
   public final NativeFunction this$0;
   public Object result;

   public InvokeNumericContinuation(NativeFunction owner, ContinuationImpl completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object r) {
      this.result = r;
      // The sign bit marks a resumption, so invokeNumeric reuses this object instead of wrapping
      // it.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.invokeNumeric(null, null, this);
   }
}
