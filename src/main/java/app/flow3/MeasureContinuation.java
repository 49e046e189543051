/*
 * Resume frame for ObjectOperations.hasValue. On resume it stores the result, sets the sign bit of
 * state and returns the result of hasValue.
 */
package app.flow3;

import app.builtins.ObjectOperations;
import app.builtins.Value;
import coroutine.ContinuationImpl;

/**
 * Suspension frame for hasValue. first and second are saved across a suspension.
 */
public final class MeasureContinuation extends ContinuationImpl {
    public Value first;
    public Value second;
    public Object result;
    public int state;

    public final ObjectOperations helpers;

    public MeasureContinuation(ObjectOperations helpers, ContinuationImpl continuation) {
        super(continuation);
        this.helpers = helpers;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        // hasValue is called on the helpers instance, unlike the static entries, get, has, remove
        // and delete calls used by the other ObjectOperations frames.
        return helpers.hasValue(null, null, this);
    }
}
