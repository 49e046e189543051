/*
 * Resumption holder for Undefined's open. invokeSuspend records the delivered value, flags the
 * label and calls open on this$0 again. Because open always throws a TypeErrorException, that call
 * never returns normally and the exception leaves invokeSuspend.
 */
package app.builtins;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UndefinedOpenContinuation extends ContinuationImpl {
   public int label;
   public final Undefined this$0;
   public Object result;

   public UndefinedOpenContinuation(Undefined owner, Continuation completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // The call's return value is dropped. Returning COROUTINE_SUSPENDED keeps the runtime from
      // resuming the completion here.
      this.this$0.open(null, null, this);
      return CoroutineSingletons.COROUTINE_SUSPENDED;
   }
}
