/*
 * Holds the suspended state of Awaiter.toPrimitive: the label in state and the value it was
 * resumed with, with no operands to keep.
 */
package app.flow3;

import continuation.Continuation;
import coroutine.ContinuationImpl;

/**
 * Suspension frame for Awaiter.toPrimitive. It holds only the resumed value and the label.
 */
public final class ToPrimitiveContinuation extends ContinuationImpl {
    public Object result;
    public int state;

    public ToPrimitiveContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption and keeps the label bits.
        this.state |= Integer.MIN_VALUE;
        // Passing this frame back makes toPrimitive continue at the label kept in state instead of
        // starting over.
        return Awaiter.toPrimitive(null, null, this);
    }
}
