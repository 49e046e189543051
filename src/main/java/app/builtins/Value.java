package app.builtins;

import app.flow3.EvalContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface Value {
   /**
    * key and read are the only members without a continuation, so both return directly.
    */
   String key();

   Object load(Value value, EvalContext page, Continuation cont);

   /**
    * apply and resolve require a ContinuationImpl, not just any Continuation.
    */
   Object apply(EvalContext page, boolean truthy, ContinuationImpl cont);

   Object read(EvalContext page);

   Object refresh(Value value, EvalContext page, Continuation cont);

   Object resolve(EvalContext page, ContinuationImpl cont);

   Object store(Value pattern, EvalContext page, Continuation cont);
}
