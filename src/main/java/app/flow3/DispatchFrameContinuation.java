/*
 * Resume frame for ObjectOperations.throwNotCallable that holds only the result, the state and the
 * helpers.
 */
package app.flow3;

import app.builtins.ObjectOperations;
import continuation.Continuation;
import coroutine.ContinuationImpl;
import intrinsics.CoroutineSingletons;

/**
 * Suspension frame for ObjectOperations.throwNotCallable.
 */
public final class DispatchFrameContinuation extends ContinuationImpl {
    public Object result;
    public int state;

    /**
     * Passed as the first argument of the static throwNotCallable on every resume.
     */
    public final ObjectOperations helpers;

    public DispatchFrameContinuation(ObjectOperations helpers, Continuation continuation) {
        super(continuation);
        this.helpers = helpers;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set before the call; the lower bits of state stay as they were, so 1
        // becomes Integer.MIN_VALUE + 1.
        this.state |= Integer.MIN_VALUE;
        // The result of throwNotCallable is discarded, so this frame always reports suspension.
        ObjectOperations.throwNotCallable(helpers, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
