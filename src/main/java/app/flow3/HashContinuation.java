/*
 * Keeps ObjectOperations.hash resumable. result takes the resumed value, state its label, and
 * helpers is the instance passed back. invokeSuspend re-enters the static hash with helpers, two
 * null arguments and this frame, and hash reads its saved fields from there.
 */
package app.flow3;

import app.builtins.ObjectOperations;
import coroutine.ContinuationImpl;

/**
 * Suspension frame for hash. first, second and the long timestamp are saved across a
 * suspension.
 */
public final class HashContinuation extends ContinuationImpl {
    public Object first;
    public Object second;
    public long timestamp;
    public Object result;
    public int state;

    public final ObjectOperations helpers;

    public HashContinuation(ObjectOperations helpers, ContinuationImpl continuation) {
        super(continuation);
        this.helpers = helpers;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption and the lower bits keep the label.
        this.state |= Integer.MIN_VALUE;
        // hash's value, or the suspension marker, goes back to the resumer unchanged.
        return ObjectOperations.hash(helpers, null, null, this);
    }
}
