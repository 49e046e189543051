/*
 * Re-enters Awaiter.sliceItems after each suspension. invokeSuspend records the delivered value,
 * sets the label's top bit and calls sliceItems with this object; its other arguments are null or
 * 0, so the saved fields, the boxed Integer in L$3 included, are the state it is handed.
 */
package app.builtins;

import app.flow3.Awaiter;
import app.flow3.EvalContext;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for Awaiter.sliceItems. Context, list, Value and a boxed Integer, plus three ints,
 * survive each suspension.
 */
public final class SliceItemsContinuation extends ContinuationImpl {
   public EvalContext L$0;
   public List L$1;
   public Value L$2;
   public Integer L$3;
   public int I$0;
   public int I$1;
   public int I$2;
   public int label;
   public Object result;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return Awaiter.sliceItems(null, null, 0, null, this);
   }

   public SliceItemsContinuation(Continuation completion) {
      super(completion);
   }
}
