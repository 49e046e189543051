/*
 * Resume frame for Expr.execute that keeps an evaluation context. On resume it records the result,
 * sets the top state bit and calls execute on the owning expression.
 */
package app.flow3;

import continuation.Continuation;
import coroutine.ContinuationImpl;

public final class ResolveExprContinuation extends ContinuationImpl {
    public EvalContext context;
    public Object result;
    public int state;

    public final Expr owner;

    public ResolveExprContinuation(Expr owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        // The first argument is null and this frame is second; the return value of execute is
        // passed straight back.
        return owner.execute(null, this);
    }
}
