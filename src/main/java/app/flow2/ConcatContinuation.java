/*
 * Keeps NumberListConverter.concat's values between suspensions. On resume, invokeSuspend puts the
 * incoming value in result, flags label and calls concat on the converter in this$0 with null
 * arguments and this frame.
 */
package app.flow2;

import java.util.ArrayList;

import app.builtins.Value;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended state of NumberListConverter.concat, bound to its owner through this$0 so that resuming
 * re-enters the same owner.
 */
public final class ConcatContinuation extends ContinuationImpl {
    public Value L$0;
    public Object L$1;
    public Object L$2;
    public ArrayList L$3;
    public int I$0;
    public int I$1;
    public int label;
    public Object result;
    /**
     * It is final and set only in the constructor, so every resume reaches the converter, and so
     * its runtime, that started the call.
     */
    public final NumberListConverter this$0;

    public ConcatContinuation(NumberListConverter flowOwner, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = flowOwner;
    }

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.concat(null, null, this);
    }
}
