package app.flow3;

import continuation.Continuation;
import coroutine.ContinuationImpl;

/**
 * Suspension frame for Awaiter.combine. It holds only the resumed value and the label.
 */
public final class AwaitCombineContinuation extends ContinuationImpl {
    public Object result;
    public int state;

    public AwaitCombineContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption and keeps the label bits.
        this.state |= Integer.MIN_VALUE;
        return Awaiter.combine(null, null, this);
    }
}
