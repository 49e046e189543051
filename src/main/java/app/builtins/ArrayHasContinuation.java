/*
 * Holds a paused ArrayObject.has call. On each resumption it records the value in result, marks
 * label with its top bit and calls has again through the owner, with this object as the
 * continuation.
 */
package app.builtins;

import app.flow3.EvalContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumes has on the owning ArrayObject. L$0 and L$1 keep the Value and context across the
 * suspension.
 */
public final class ArrayHasContinuation extends ContinuationImpl {
   public Value L$0;
   public EvalContext L$1;
   public int label;
   public final ArrayObject this$0;
   public Object result;

   public ArrayHasContinuation(ArrayObject owner, Continuation completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // The null key and context only fill the parameter slots; has takes its inputs from the
      // saved fields.
      return this.this$0.has(null, null, this);
   }
}
