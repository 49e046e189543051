/*
 * Keeps NumberListConverter.toNumbers resumable between the runtime's number conversions. result
 * takes the value the frame resumes with, and label is flagged. toNumbers is then re-entered on
 * the converter in this$0 with a null value and this frame.
 */
package app.flow2;

import java.util.List;

import app.builtins.Value;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended state of NumberListConverter.toNumbers. this$0 keeps the owner, so a resume calls back into
 * that same instance.
 */
public final class ToNumbersContinuation extends ContinuationImpl {
    public float F$0;
    public double D$0;
    public Value L$0;
    public List L$1;
    public List L$2;
    public List L$3;
    public Object result;
    public int label;
    public final NumberListConverter this$0;

    public ToNumbersContinuation(NumberListConverter flowOwner, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = flowOwner;
    }

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // toNumbers' finished list or its suspension marker is passed straight back to the
        // resumer.
        return this.this$0.toNumbers(null, this);
    }
}
