/*
 * Keeps Coordinator.dispatch resumable, the scope call that raises a JS TypeError. result takes
 * the value the frame is resumed with, state the label, and owner is the scope dispatch is called
 * on again.
 */
package app.flow3;

import continuation.Continuation;
import coroutine.ContinuationImpl;
import intrinsics.CoroutineSingletons;

/**
 * Suspension frame for Coordinator.dispatch. That method returns nothing.
 */
public final class CoordinatorDispatchContinuation extends ContinuationImpl {
    public Object result;
    public int state;

    /**
     * It is set once in the constructor, so every resume re-enters the scope that began the call.
     */
    public final Coordinator owner;

    public CoordinatorDispatchContinuation(Coordinator coordinator, Continuation continuation) {
        super(continuation);
        this.owner = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        // No value comes back from dispatch, so suspension is always reported.
        owner.dispatch(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
