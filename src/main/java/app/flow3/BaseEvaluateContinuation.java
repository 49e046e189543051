/*
 * Resume frame for BaseContext.evaluate. Its fields carry two values, a call info, an indexed
 * match and a nested context. invokeSuspend stores the result, sets the top bit of state and calls
 * evaluate on the owner with this frame.
 */
package app.flow3;

import app.builtins.Value;
import coroutine.ContinuationImpl;
import matching.IndexedMatch;

public final class BaseEvaluateContinuation extends ContinuationImpl {
    public Value first;
    public Value second;
    public CallInfo action;
    public IndexedMatch match;
    public BaseContext nested;
    public Object result;
    public int state;

    /**
     * Context whose evaluate is re-entered on every resume; fixed at construction.
     */
    public final BaseContext owner;

    public BaseEvaluateContinuation(BaseContext owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return owner.evaluate(null, null, null, null, this);
    }
}
