/*
 * Saved state of a suspended ComposeHelpersKt.defineProperty. invokeSuspend stores the value the
 * step resumed with and re-enters defineProperty with this object as the continuation.
 */
package app.builtins;

import app.flow3.ComposeHelpersKt;
import app.flow3.EvalContext;

/**
 * Setting the top bit leaves the step number intact in the low bits: label 2 becomes 0x80000002.
 */
public final class DefinePropertyContinuation extends coroutine.ContinuationImpl {

    public int resumeLabel;
    public Object resumeValue;
    public EvalContext session;
    public Value collector;
    /**
     * Besides the context and collector, six untyped slots hold whatever defineProperty needs
     * after a suspension.
     */
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public Object savedFourth;
    public Object savedFifth;
    public Object savedSixth;

    public DefinePropertyContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        this.resumeLabel |= 0x80000000;
        // Every other argument is null, so the saved fields above must carry the state.
        return ComposeHelpersKt.defineProperty(null, null, null, null, this);
    }
}
