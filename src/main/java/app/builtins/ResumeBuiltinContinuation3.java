/*
 * Holds only the label and the resumed value for a NativeFunction.resumeBuiltin call, so none of
 * its locals outlive a suspension. invokeSuspend stores the value, flags the label and re-enters
 * resumeBuiltin on this$0.
 */
package app.builtins;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeBuiltinContinuation3 extends ContinuationImpl {
   public int label;
   public final NativeFunction this$0;
   public Object result;

   public ResumeBuiltinContinuation3(NativeFunction owner, ContinuationImpl completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.resumeBuiltin(null, null, this);
   }
}
