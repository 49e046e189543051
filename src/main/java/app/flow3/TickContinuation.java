/*
 * Resume frame for AnimationBase.tick. On resume it stores the result, sets the sign bit of state
 * and calls tick again.
 */
package app.flow3;

import app.animation.AnimationBase;
import coroutine.ContinuationImpl;

public final class TickContinuation extends ContinuationImpl {
    public Object result;
    public int state;

    public final AnimationBase base;

    public TickContinuation(AnimationBase base, ContinuationImpl continuation) {
        super(continuation);
        this.base = base;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        // tick is static, so the base is passed first, followed by null and this frame.
        return AnimationBase.tick(base, null, this);
    }
}
