/*
 * Carries the suspended state of clsNotifyWorker.doWork: invokeSuspend stores the resumed result,
 * sets label's sign bit and calls doWork again with this object.
 */
package app.screens;

import com.pelrenor.expalv15.clsNotifyWorker;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of clsNotifyWorker.doWork; the sign bit of label marks a resumed call.
public final class WorkerContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final clsNotifyWorker worker;

   public WorkerContinuation(clsNotifyWorker worker, Continuation completion) {
      super(completion);
      this.worker = worker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // Passing this continuation back lets doWork read result and label and continue where it
      // suspended.
      return this.worker.doWork(this);
   }
}
