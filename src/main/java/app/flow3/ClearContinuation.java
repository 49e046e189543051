/*
 * Keeps ObjectOperations.clear resumable. helpers is the instance passed back on every resume,
 * result takes the incoming value and state the label. invokeSuspend re-enters the static clear
 * with them, a null argument and this frame.
 */
package app.flow3;

import app.builtins.ObjectOperations;
import continuation.Continuation;
import coroutine.ContinuationImpl;

/**
 * Suspension frame for ObjectOperations.clear. It holds the resumed value and the label.
 */
public final class ClearContinuation extends ContinuationImpl {
    public Object result;
    public int state;

    public final ObjectOperations helpers;

    public ClearContinuation(ObjectOperations helpers, Continuation continuation) {
        super(continuation);
        this.helpers = helpers;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption and the lower bits keep the label.
        this.state |= Integer.MIN_VALUE;
        // clear's value, or its suspension marker, goes back to the resumer unchanged.
        return ObjectOperations.clear(helpers, null, this);
    }
}
