/*
 * Resume frame for FrameContext.dispatch. On resume it records the result, sets the top state bit
 * and calls dispatch on the frame context.
 */
package app.flow3;

import continuation.Continuation;
import coroutine.ContinuationImpl;
import intrinsics.CoroutineSingletons;

public final class FrameDispatchContinuation extends ContinuationImpl {
    public Object result;
    public int state;

    public final FrameContext action;

    public FrameDispatchContinuation(FrameContext frameContext, Continuation continuation) {
        super(continuation);
        this.action = frameContext;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        // Whatever dispatch returns is dropped; this method returns COROUTINE_SUSPENDED in every
        // case.
        this.action.dispatch(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
