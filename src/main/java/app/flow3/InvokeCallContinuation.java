/*
 * Resume frame for BaseContext.invokeCall that keeps a two-argument function, a coordinator and an
 * iterator. On resume it records the result, sets the top state bit and calls invokeCall on the
 * owner.
 */
package app.flow3;

import java.util.Iterator;

import continuation.Continuation;
import coroutine.ContinuationImpl;
import functions.BinaryFunction;

public final class InvokeCallContinuation extends ContinuationImpl {
    public BinaryFunction function;
    public Coordinator coordinator;
    public Iterator iterator;
    public Object result;
    public int state;

    public final BaseContext owner;

    public InvokeCallContinuation(BaseContext owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        // All other arguments are null or false; this frame is passed last, and the value from
        // invokeCall is returned unchanged.
        return owner.invokeCall(null, null, false, false, false, null, this);
    }
}
