/*
 * Holds the suspended state of Awaiter.toStringValue: the label in state, the two operands kept in
 * first and second, and the value it was resumed with.
 */
package app.flow3;

import app.builtins.Value;
import continuation.Continuation;
import coroutine.ContinuationImpl;

/**
 * Suspension frame for Awaiter.toStringValue. first and second are saved across a suspension.
 */
public final class ToStringValueContinuation extends ContinuationImpl {
    public Value first;
    public Value second;
    public Object result;
    public int state;

    public ToStringValueContinuation(Continuation $completion) {
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption and keeps the label bits.
        this.state |= Integer.MIN_VALUE;
        // Passing this frame back makes toStringValue continue at the label kept in state instead
        // of starting over.
        return Awaiter.toStringValue(null, null, this);
    }
}
