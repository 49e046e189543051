/*
 * Resume frame for the static ObjectOperations.get. On resume it stores the incoming result, sets
 * the sign bit of state and calls get with the helpers and this frame.
 */
package app.flow3;

import app.builtins.ObjectOperations;
import app.builtins.Value;
import coroutine.ContinuationImpl;

/**
 * Suspension frame for get. value and source are saved across a suspension.
 */
public final class ResolveChildContinuation extends ContinuationImpl {
    /**
     * Typed Object, while source is a Value.
     */
    public Object value;
    public Value source;
    public Object result;
    public int state;

    public final ObjectOperations helpers;

    public ResolveChildContinuation(ObjectOperations helpers, ContinuationImpl continuation) {
        super(continuation);
        this.helpers = helpers;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        // Both middle arguments are null; the value from get is passed straight back.
        return ObjectOperations.get(helpers, null, null, this);
    }
}
