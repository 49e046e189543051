/*
 * On resumption invokeSuspend records the delivered value in result and re-enters
 * DateStringHelpers.replaceAsync with this object. Every other argument is null or false, so the
 * saved text, list, reference and flag are all the state that call is handed.
 */
package app.builtins;

import app.kotlin.results.DateStringHelpers;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for DateStringHelpers.replaceAsync. The L$ fields hold references and Z$0 a flag, kept
 * across suspensions.
 */
public final class ReplaceAsyncContinuation extends ContinuationImpl {
   public CharSequence L$0;
   public Object L$1;
   public List L$2;
   public boolean Z$0;
   public int label;
   public Object result;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumption, so the callee reuses this object instead of wrapping it
      // again.
      this.label |= Integer.MIN_VALUE;
      return DateStringHelpers.replaceAsync(null, false, null, null, this);
   }

   /**
    * completion is the caller's continuation, resumed once replaceAsync has produced its result.
    */
   public ReplaceAsyncContinuation(Continuation completion) {
      super(completion);
   }
}
