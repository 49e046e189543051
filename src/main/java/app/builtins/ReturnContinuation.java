package app.builtins;

import app.flow3.EvalContext;
import app.flow3.Expr;

public final class ReturnContinuation extends Expr {

    public final FunctionDescriptor target;

    public ReturnContinuation(FunctionDescriptor target) {
        this.target = target;
    }

    @Override
    public final Object evaluate(EvalContext session, kotlin.coroutines.Continuation cont) {
        // Each evaluation gives a new function created in the evaluating session; cont is unused.
        return FunctionInstancesKt.instantiate(this.target, session);
    }
}
