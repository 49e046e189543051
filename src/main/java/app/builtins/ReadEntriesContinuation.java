/*
 * Lets a suspended ObjectHelpers.readEntries call resume. invokeSuspend stores the result, sets
 * the label's sign bit to mark a resumption, and re-enters readEntries with null arguments, so the
 * call's inputs must come from the saved fields.
 */
package app.builtins;

import app.flow3.EvalContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for ObjectHelpers.readEntries. The object, context and a PropertyEntry survive each
 * suspension.
 */
public final class ReadEntriesContinuation extends ContinuationImpl {
   public ScriptObject L$0;
   public EvalContext L$1;
   public PropertyEntry L$2;
   public int label;
   public Object result;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return ObjectHelpers.readEntries(null, null, this);
   }

   public ReadEntriesContinuation(Continuation completion) {
      super(completion);
   }
}
