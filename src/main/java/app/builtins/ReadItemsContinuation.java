/*
 * Resumes a suspended ArrayObject.readItems. invokeSuspend keeps the result, sets the label's sign
 * bit, and calls readItems again on the saved owner with a null argument and this object.
 */
package app.builtins;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumes readItems on the owning ArrayObject. No locals are saved, only the label and result.
 */
public final class ReadItemsContinuation extends ContinuationImpl {
   public int label;
   public final ArrayObject this$0;
   public Object result;

   public ReadItemsContinuation(ArrayObject owner, ContinuationImpl completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object r) {
      this.result = r;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.readItems(null, this);
   }
}
