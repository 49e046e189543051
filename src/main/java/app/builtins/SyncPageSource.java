package app.builtins;

import app.flow3.EvalContext;
import kotlin.coroutines.Continuation;

/**
 * Adds fetch and sync, both taking a continuation, to the Value contract.
 */
public interface SyncPageSource extends Value {
   Object fetch(EvalContext page, Continuation cont);

   Object sync(Value value, EvalContext page, Continuation cont);
}
