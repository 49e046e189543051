package app.flow3;

import app.animation.AnimationHelpers;
import continuation.Continuation;
import coroutine.ContinuationImpl;

/**
 * Suspension frame for AnimationHelpers.resolveKey. It holds the resumed value and the label.
 */
public final class ResolveKeyContinuation extends ContinuationImpl {
    public Object result;
    public int state;

    public final AnimationHelpers helpers;

    public ResolveKeyContinuation(AnimationHelpers helpers, Continuation continuation) {
        super(continuation);
        this.helpers = helpers;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption and the lower bits keep the label.
        this.state |= Integer.MIN_VALUE;
        return AnimationHelpers.resolveKey(helpers, null, this);
    }
}
