/*
 * Resume frame for FrameContext.transform that keeps two values and a call info. On resume it
 * records the result, ORs the sign bit into state and returns what transform returns on the owner.
 */
package app.flow3;

import app.builtins.Value;
import coroutine.ContinuationImpl;

public final class FrameTransformContinuation extends ContinuationImpl {
    public Value first;
    public Value second;
    public CallInfo action;
    public Object result;
    public int state;

    public final FrameContext owner;

    public FrameTransformContinuation(FrameContext owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return owner.transform(null, null, null, this);
    }
}
