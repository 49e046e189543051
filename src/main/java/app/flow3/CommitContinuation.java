package app.flow3;

import app.animation.AnimationHelpers;
import coroutine.ContinuationImpl;

/**
 * Suspension frame for commit. flag and helper are saved across a suspension.
 */
public final class CommitContinuation extends ContinuationImpl {
    public boolean flag;
    public AnimationHelpers helper;
    public Object result;
    public int state;

    public final AnimationHelpers helpers;

    public CommitContinuation(AnimationHelpers helpers, ContinuationImpl $completion) {
        super($completion);
        this.helpers = helpers;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption and the lower bits keep the label.
        this.state |= Integer.MIN_VALUE;
        return helpers.commit(null, false, this);
    }
}
