/*
 * Keeps NumberListConverter.scale's values across a suspension in its float, double, int and
 * reference fields. invokeSuspend records the resumed value in result and flags label. It then
 * re-enters scale on the converter in this$0 with null arguments and this frame.
 */
package app.flow2;

import java.util.List;

import app.builtins.Value;
import app.flow3.EvalContext;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended state of NumberListConverter.scale, tied to a single owner through this$0.
 */
public final class ScaleContinuation extends ContinuationImpl {
    public float F$0;
    public double D$0;
    public int I$0;
    public Value L$0;
    public Object L$1;
    public Object L$2;
    public List L$3;
    public Object L$4;
    public Object L$5;
    public EvalContext L$6;
    public Object result;
    public int label;
    /**
     * It is final, so a resume can only reach the converter that began the scale call.
     */
    public final NumberListConverter this$0;

    public ScaleContinuation(NumberListConverter flowOwner, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = flowOwner;
    }

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resume with this frame rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        // scale's result or the suspension marker goes back unchanged to whoever resumed this
        // frame.
        return this.this$0.scale(null, null, this);
    }
}
