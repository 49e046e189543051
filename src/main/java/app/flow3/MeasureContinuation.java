package app.flow3;

import app.animation.AnimationHelpers;
import app.builtins.Value;
import coroutine.ContinuationImpl;

/**
 * Suspension frame for measure. first and second are saved across a suspension.
 */
public final class MeasureContinuation extends ContinuationImpl {
    public Value first;
    public Value second;
    public Object result;
    public int state;

    public final AnimationHelpers helpers;

    public MeasureContinuation(AnimationHelpers helpers, ContinuationImpl continuation) {
        super(continuation);
        this.helpers = helpers;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption and the lower bits keep the label.
        this.state |= Integer.MIN_VALUE;
        return helpers.measure(null, null, this);
    }
}
