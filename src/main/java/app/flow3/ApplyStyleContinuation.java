/*
 * Keeps the inputs of ObjectOperations.assign while it is suspended. On resume, invokeSuspend
 * records the incoming result, marks the state and calls assign again with the owner and this
 * frame.
 */
package app.flow3;

import app.builtins.ObjectOperations;
import app.builtins.Value;
import coroutine.ContinuationImpl;

/**
 * Suspension frame for assign. helpers, three sources and amount are saved across a
 * suspension.
 */
public final class ApplyStyleContinuation extends ContinuationImpl {
    public ObjectOperations helpers;
    public Value first;
    public Value second;
    public Value third;
    public double amount;
    public Object result;
    public int state;

    public final ObjectOperations owner;

    public ApplyStyleContinuation(ObjectOperations owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in the sign bit leaves the lower bits intact, so a state of 2 becomes
        // Integer.MIN_VALUE + 2.
        this.state |= Integer.MIN_VALUE;
        // The static assign takes the owner first, null for the next two arguments and this frame
        // last; its return value is passed straight back.
        return ObjectOperations.assign(owner, null, null, this);
    }
}
