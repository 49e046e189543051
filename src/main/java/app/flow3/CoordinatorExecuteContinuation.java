/*
 * Keeps Coordinator.execute resumable, the scope call that raises a JS ReferenceError. resultValue
 * takes the resumed value, resumeState the label, and owner the scope to call back into.
 */
package app.flow3;

import continuation.Continuation;
import coroutine.ContinuationImpl;
import intrinsics.CoroutineSingletons;

/**
 * Suspension frame for Coordinator.execute. It keeps the resumed value and a state label.
 */
public final class CoordinatorExecuteContinuation extends ContinuationImpl {
    public Object resultValue;
    public int resumeState;
    /**
     * It is final, so a resume always calls execute on the same scope.
     */
    public final Coordinator owner;

    /**
     * completion is the frame that is resumed once execute finishes.
     */
    public CoordinatorExecuteContinuation(Coordinator coordinator, ContinuationImpl completion) {
        super(completion);
        this.owner = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        // The sign bit marks a resumption and leaves the lower label bits unchanged.
        this.resumeState |= Integer.MIN_VALUE;
        // execute returns no value, so this frame always reports suspension after calling it.
        owner.execute(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
