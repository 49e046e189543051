/*
 * ComposeUtils.invokeVariadicMath is static, so this state holds no owner. Its saved references
 * are typed: an EvalContext, a Function1, two ArrayLists and a List. On resume the result is
 * written first, and then invokeVariadicMath is called with null for all four of its inputs and
 * this object last.
 */
package app.builtins;

import app.flow3.EvalContext;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for ComposeUtils.invokeVariadicMath. References sit in L$0 to L$4 and ints in I$0
 * and I$1, kept across suspensions.
 */
public final class InvokeVariadicMathContinuation extends ContinuationImpl {
   public EvalContext L$0;
   public kotlin.jvm.functions.Function1 L$1;
   public ArrayList L$2;
   public List L$3;
   public ArrayList L$4;
   public int I$0;
   public int I$1;
   public int label;
   public Object result;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumption, so the callee reuses this object.
      this.label |= Integer.MIN_VALUE;
      return ComposeUtils.invokeVariadicMath(null, null, null, null, this);
   }

   public InvokeVariadicMathContinuation(Continuation completion) {
      super(completion);
   }
}
