/*
 * Keeps the values of ComposeUtils.combineSuspend alive while it is suspended. That method reads
 * and writes the float, int, context, value and list fields between its steps. When the frame is
 * resumed, invokeSuspend stores the incoming value in result and calls combineSuspend again with
 * null and zero arguments and this frame, so it carries on from label.
 */
package app.flow2;

import java.util.ArrayList;

import app.builtins.ComposeUtils;
import app.builtins.Value;
import app.flow3.EvalContext;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved locals of ComposeUtils.combineSuspend while it is suspended; label records the point where
 * it resumes.
 */
public final class CombineSuspendContinuation extends ContinuationImpl {
    public float F$0;
    public float F$1;
    public EvalContext L$0;
    public Value L$1;
    public Value L$2;
    public int I$0;
    public int I$1;
    public ArrayList L$3;
    public ArrayList L$4;
    public int label;
    public Object result;

    public CombineSuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit tells the callee it is being resumed with this frame rather than called
        // afresh.
        this.label |= Integer.MIN_VALUE;
        // The callee's return goes straight back to the resumer: its final value, or the
        // suspension marker if it stops again.
        return ComposeUtils.combineSuspend(null, null, null, 0.0f, this);
    }
}
