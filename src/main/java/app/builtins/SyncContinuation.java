/*
 * Re-enters PropertyAccessor.sync on this$0, the accessor fixed by the constructor, after a
 * suspension. No locals are saved, so only the delivered result and the flagged label carry over
 * between entries.
 */
package app.builtins;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumes sync on the owning SyncSource. The result field holds the value delivered at resumption.
 */
public final class SyncContinuation extends ContinuationImpl {
   public int label;
   public final PropertyAccessor this$0;
   public Object result;

   public SyncContinuation(PropertyAccessor owner, ContinuationImpl completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.sync(null, null, this);
   }
}
