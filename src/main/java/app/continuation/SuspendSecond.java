/*
 * Holds the resume state of NestedScrollDispatcher.e, keeping label and result between
 * suspensions. invokeSuspend stores the value, sets label's sign bit and calls e again with this
 * frame.
 */
package app.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import foundation.NestedScrollDispatcher;

public final class SuspendSecond extends ContinuationImpl {
    public final NestedScrollDispatcher owner;
    public int label;
    public Object result;

    public SuspendSecond(final NestedScrollDispatcher owner, final Continuation<Object> continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.e(0L, this);
    }
}
