/*
 * Bare resumption state for NativeFunction.invokeBuiltin that holds only the label, the resumed
 * value and the owner. Whatever invokeBuiltin returns, a suspension marker or a result,
 * invokeSuspend returns unchanged.
 */
package app.builtins;

public final class InvokeBuiltinContinuation7 extends coroutine.ContinuationImpl {

    public int resumeLabel;
    public Object resumeValue;
    public final NativeFunction owner;

    public InvokeBuiltinContinuation7(NativeFunction owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // The flag is set before the call, so the flagged label is visible inside invokeBuiltin
        // from its first line.
        this.resumeLabel |= 0x80000000;
        return this.owner.invokeBuiltin(null, null, this);
    }
}
