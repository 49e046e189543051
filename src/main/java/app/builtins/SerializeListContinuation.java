/*
 * Resumption goes through invokeSuspend, which records the delivered value, marks the label with
 * bit 31 (2 becomes 0x80000002) and re-enters ValueConstructors.serializeList. Its other two
 * arguments are null, so the saved context, builders, list and ints are all the state that call is
 * handed.
 */
package app.builtins;

import app.flow3.EvalContext;
import app.flow3.ValueConstructors;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for ValueConstructors.serializeList. Context, three builders, a list and two ints
 * persist across suspensions.
 */
public final class SerializeListContinuation extends ContinuationImpl {
   public EvalContext L$0;
   public StringBuilder L$1;
   public StringBuilder L$2;
   public List L$3;
   public StringBuilder L$4;
   public int I$0;
   public int I$1;
   public int label;
   public Object result;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // serializeList takes the continuation as its first argument.
      return ValueConstructors.serializeList(this, null, null);
   }

   public SerializeListContinuation(Continuation completion) {
      super(completion);
   }
}
