/*
 * Resume frame for AppHelpers.Companion.resolveObject that keeps an evaluation context. On resume
 * it stores the result, sets the sign bit of state and calls resolveObject with this frame last.
 */
package app.flow3;

import continuation.Continuation;
import coroutine.ContinuationImpl;

public final class ResolveObjectContinuation extends ContinuationImpl {
    public EvalContext context;
    public Object result;
    public int state;

    public ResolveObjectContinuation(Continuation $completion) {
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return AppHelpers.Companion.resolveObject(null, null, this);
    }
}
