/*
 * Keeps the state of one ListOps.collectSuspend call between suspensions, so that resuming
 * re-enters that method with this object standing in for its arguments. The typed fields keep that
 * call's locals, and label records where the call continues on resume.
 */
package app.flow2;

import java.util.ArrayList;
import java.util.List;

import app.lists.ListOps;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the locals of ListOps.collectSuspend across suspension; the resumed result lands in value,
 * not result.
 */
public final class CollectSuspendContinuation extends ContinuationImpl {
    public Object L$0;
    public NumberListConverter L$1;
    public ArrayList L$2;
    public List L$3;
    public ArrayList L$4;
    public int I$0;
    public int I$1;
    public int label;
    public Object value;

    public CollectSuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        this.value = $result;
        // Setting the sign bit marks a resume, so the callee reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return ListOps.collectSuspend(null, null, null, this);
    }
}
