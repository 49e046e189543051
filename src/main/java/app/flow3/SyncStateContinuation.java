/*
 * Resume frame for ObjectOperations.clearFrame. On resume it records the result, sets the top bit
 * of state and returns what clearFrame returns.
 */
package app.flow3;

import app.builtins.ObjectOperations;
import coroutine.ContinuationImpl;
import intrinsics.CoroutineSingletons;

/**
 * Suspension frame for ObjectOperations.clearFrame.
 */
public final class SyncStateContinuation extends ContinuationImpl {
    public Object result;
    public int state;

    public final ObjectOperations helpers;

    public SyncStateContinuation(ObjectOperations helpers, ContinuationImpl continuation) {
        super(continuation);
        this.helpers = helpers;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        // Unlike the other ObjectOperations frames, this frame is passed second here, with null
        // last.
        return ObjectOperations.clearFrame(helpers, this, null);
    }
}
