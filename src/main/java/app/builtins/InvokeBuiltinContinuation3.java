/*
 * Minimal resumption state for NativeFunction.invokeBuiltin. Only the label, the resumed value and
 * the owning function are kept, so nothing else is carried from the suspension to the resume.
 */
package app.builtins;

public final class InvokeBuiltinContinuation3 extends coroutine.ContinuationImpl {

    public int resumeLabel;
    public Object resumeValue;
    public final NativeFunction owner;

    public InvokeBuiltinContinuation3(NativeFunction owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // The flag is set before the call, so the callee finds it already set on entry.
        this.resumeLabel |= 0x80000000;
        return this.owner.invokeBuiltin(null, null, this);
    }
}
