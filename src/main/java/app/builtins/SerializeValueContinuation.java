/*
 * Carries ValueConstructors.serializeValue across a suspension with no saved locals. invokeSuspend
 * only records the delivered value in result and marks the label, so label 1 becomes 0x80000001,
 * before re-entering serializeValue.
 */
package app.builtins;

import app.flow3.ValueConstructors;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SerializeValueContinuation extends ContinuationImpl {
   public int label;
   public Object result;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // serializeValue takes the continuation as its first argument, ahead of the other two.
      return ValueConstructors.serializeValue(this, null, null);
   }

   public SerializeValueContinuation(Continuation completion) {
      super(completion);
   }
}
