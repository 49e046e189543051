/*
 * Resume frame for ComposeUtils.evaluateSuspend that keeps an argument list and an evaluation
 * context. On resume it records the result, sets the sign bit and calls the static function with
 * this frame last.
 */
package app.flow3;

import java.util.List;

import app.builtins.ComposeUtils;
import continuation.Continuation;
import coroutine.ContinuationImpl;

public final class EvaluateContinuation extends ContinuationImpl {
    public List arguments;
    public EvalContext context;
    public Object result;
    public int state;

    public EvaluateContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return ComposeUtils.evaluateSuspend(null, null, null, null, this);
    }
}
