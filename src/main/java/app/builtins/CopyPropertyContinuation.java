/*
 * Suspended state for Awaiter.copyProperty. Each resumption saves the incoming value in result,
 * sets the top bit of label and calls copyProperty again with null for all four inputs and this
 * object last.
 */
package app.builtins;

import app.flow3.Awaiter;
import app.flow3.EvalContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for Awaiter.copyProperty. The ScriptObject, two Values and the EvalContext survive
 * each suspension.
 */
public final class CopyPropertyContinuation extends ContinuationImpl {
   public ScriptObject L$0;
   public Value L$1;
   public Value L$2;
   public EvalContext L$3;
   public int label;
   public Object result;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return Awaiter.copyProperty(null, null, null, null, this);
   }

   public CopyPropertyContinuation(Continuation completion) {
      super(completion);
   }
}
