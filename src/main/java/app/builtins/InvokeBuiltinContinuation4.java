/*
 * Resumption state for NativeFunction.invokeBuiltin that holds only the label, the resumed value
 * and the owner. It has the same shape as InvokeBuiltinContinuation3 and
 * InvokeBuiltinContinuation7; only its type tells it apart from them.
 */
package app.builtins;

public final class InvokeBuiltinContinuation4 extends coroutine.ContinuationImpl {

    public int resumeLabel;
    public Object resumeValue;
    public final NativeFunction owner;

    public InvokeBuiltinContinuation4(NativeFunction owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        this.resumeLabel |= 0x80000000;
        // The builtin's return value is passed straight back, unlike the states that always report
        // suspension.
        return this.owner.invokeBuiltin(null, null, this);
    }
}
