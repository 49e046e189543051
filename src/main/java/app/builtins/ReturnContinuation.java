package app.builtins;

import app.flow3.EvalContext;
import app.flow3.Expr;

public final class ReturnContinuation extends Expr {

    public final FunctionObject target;

    public ReturnContinuation(FunctionObject target) {
        this.target = target;
    }

    @Override
    public final Object evaluate(EvalContext session, a8.c_2 cont) {
        // The target is rebound to the evaluating session on every evaluation; cont is unused.
        this.target.context = session;
        return this.target;
    }
}
