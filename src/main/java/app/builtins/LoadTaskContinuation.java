package app.builtins;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadTaskContinuation extends ContinuationImpl {
   public int label;
   public final NativeFunction this$0;
   public Object result;

   public LoadTaskContinuation(NativeFunction owner, ContinuationImpl completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // The call's return value is dropped. Returning COROUTINE_SUSPENDED stops the runtime from
      // resuming the completion here.
      this.this$0.resumeBuiltin(null, null, this);
      return CoroutineSingletons.COROUTINE_SUSPENDED;
   }
}
