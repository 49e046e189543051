/*
 * Holds the label and resume result of a suspended parseJsonElement call. Resuming stores the
 * result, sets the label's sign bit to mark a resumption, and re-enters parseJsonElement with this
 * object.
 */
package app.builtins;

import app.flow3.ComposeHelpersKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ParseJsonElementContinuation extends ContinuationImpl {
   public int label;
   public Object result;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // parseJsonElement takes the continuation as its first argument, before the other two.
      return ComposeHelpersKt.parseJsonElement(this, null, null);
   }

   public ParseJsonElementContinuation(Continuation completion) {
      super(completion);
   }
}
