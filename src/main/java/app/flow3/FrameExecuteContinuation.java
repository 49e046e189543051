/*
 * Resume frame for FrameContext.execute. On resume it stores the result, sets the top bit of state
 * and calls execute.
 */
package app.flow3;

import coroutine.ContinuationImpl;
import intrinsics.CoroutineSingletons;

public final class FrameExecuteContinuation extends ContinuationImpl {
    public Object result;
    public int state;

    public final FrameContext action;

    public FrameExecuteContinuation(FrameContext frameContext, ContinuationImpl continuation) {
        super(continuation);
        this.action = frameContext;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        // The return value of execute is ignored, so a resume always reports COROUTINE_SUSPENDED.
        this.action.execute(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
