/*
 * Holds the resume state of a call to NestedScrollDispatcher.d. label and result keep the resume
 * point and the resumed value, and invokeSuspend re-enters d with this frame.
 */
package app.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import foundation.NestedScrollDispatcher;

public final class SuspendFirst extends ContinuationImpl {
    public int label;
    public Object result;

    public final NestedScrollDispatcher owner;

    public SuspendFirst(final NestedScrollDispatcher owner, final Continuation<Object> continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.d(0L, 0L, this);
    }
}
