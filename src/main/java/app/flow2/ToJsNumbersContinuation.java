/*
 * Keeps NumberListConverter.toJsNumbers resumable. On resume, result takes the incoming value,
 * label gets its resume flag, and toJsNumbers runs again on this$0 with a null list and this
 * frame.
 */
package app.flow2;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended state of NumberListConverter.toJsNumbers. The two lists and two ints are the locals kept between
 * resumptions.
 */
public final class ToJsNumbersContinuation extends ContinuationImpl {
    public ArrayList L$0;
    public List L$1;
    public ArrayList L$2;
    public int I$0;
    public int I$1;
    public int label;
    public Object result;
    public final NumberListConverter this$0;

    public ToJsNumbersContinuation(NumberListConverter flowOwner, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = flowOwner;
    }

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Returns the converted list, or the suspension marker if the conversion stops again.
        return this.this$0.toJsNumbers(null, this);
    }
}
