/*
 * Resume frame for Coordinator.transform that keeps two values and a call info. On resume it
 * records the result, ORs the sign bit into state and calls transform again on the same
 * coordinator with this frame last.
 */
package app.flow3;

import app.builtins.Value;
import coroutine.ContinuationImpl;

public final class CoordinatorTransformContinuation extends ContinuationImpl {
    public Value first;
    public Value second;
    public CallInfo action;
    public Object result;
    public int state;

    public final Coordinator coordinator;

    public CoordinatorTransformContinuation(Coordinator coordinator, ContinuationImpl continuation) {
        super(continuation);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.coordinator.transform(null, null, null, this);
    }
}
