/*
 * Holds the resume state of TimedCalls.awaitSingle, including a startTime slot. invokeSuspend
 * stores the result, sets label's sign bit and calls awaitSingle again with this frame.
 */
package app.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendLongOne extends ContinuationImpl {
    public int label;
    public Object result;

    public final TimedCalls owner;
    public long startTime;

    public SuspendLongOne(final TimedCalls owner, final Continuation<Object> continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.awaitSingle(0L, this);
    }
}
