package app.flow3;

import app.animation.AnimationHelpers;
import coroutine.ContinuationImpl;
import intrinsics.CoroutineSingletons;

/**
 * Suspension frame for AnimationHelpers.syncState.
 */
public final class SyncStateContinuation extends ContinuationImpl {
    public Object result;
    public int state;

    public final AnimationHelpers helpers;

    public SyncStateContinuation(AnimationHelpers helpers, ContinuationImpl continuation) {
        super(continuation);
        this.helpers = helpers;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return AnimationHelpers.syncState(helpers, this, null);
    }
}
