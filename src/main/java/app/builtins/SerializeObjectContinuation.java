/*
 * Re-entry point for ValueConstructors.serializeObject. invokeSuspend records the delivered value,
 * sets the label's top bit and calls serializeObject with null for its first two arguments and
 * this object last.
 */
package app.builtins;

import app.flow3.EvalContext;
import app.flow3.ValueConstructors;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for ValueConstructors.serializeObject. The object, context, three builders and an
 * iterator survive each suspension.
 */
public final class SerializeObjectContinuation extends ContinuationImpl {
   public ScriptObject L$0;
   public EvalContext L$1;
   public StringBuilder L$2;
   public StringBuilder L$3;
   /**
    * The same Iterator object is kept rather than a new one, so its position among the entries
    * survives the suspension.
    */
   public Iterator L$4;
   public StringBuilder L$5;
   public int label;
   public Object result;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return ValueConstructors.serializeObject(null, null, this);
   }

   public SerializeObjectContinuation(Continuation completion) {
      super(completion);
   }
}
