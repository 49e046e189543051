/*
 * Resume frame for ExprUtils.transform that keeps a source value and an evaluation context. On
 * resume it records the result, sets the top state bit and calls the static transform with this
 * frame last.
 */
package app.flow3;

import app.builtins.Value;
import continuation.Continuation;
import coroutine.ContinuationImpl;
import expr.ExprUtils;

public final class TransformExprContinuation extends ContinuationImpl {
    public Value source;
    public EvalContext context;
    public Object result;
    public int state;

    public TransformExprContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return ExprUtils.transform(null, null, null, this);
    }
}
