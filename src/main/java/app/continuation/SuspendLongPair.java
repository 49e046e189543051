/*
 * Holds the resume state of TimedCalls.awaitRange, with startTime and endTime slots kept across
 * suspension. invokeSuspend stores the result, sets label's sign bit and calls awaitRange again
 * with this frame.
 */
package app.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendLongPair extends ContinuationImpl {
    public int label;
    public Object result;

    public final TimedCalls owner;
    public long startTime;
    public long endTime;

    public SuspendLongPair(final TimedCalls owner, final Continuation<Object> continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.awaitRange(0L, 0L, this);
    }
}
