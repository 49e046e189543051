package app.builtins;

import app.flow3.JsonComposeUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScanContinuation extends ContinuationImpl {
   public int label;
   public Object result;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // serializeValue takes the continuation as its first argument, ahead of the other two.
      return JsonComposeUtils.serializeValue(this, null, null);
   }

   public ScanContinuation(Continuation completion) {
      super(completion);
   }
}
