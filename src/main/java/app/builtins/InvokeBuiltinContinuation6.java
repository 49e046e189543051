/*
 * Resumption state for NativeFunction.invokeBuiltin that keeps an untyped savedValue and a Value
 * named stream next to the label and the resumed value. Resuming calls invokeBuiltin on owner with
 * null for both inputs and this object last.
 */
package app.builtins;

public final class InvokeBuiltinContinuation6 extends coroutine.ContinuationImpl {

    public int resumeLabel;
    public Object savedValue;
    public Object resumeValue;
    public Value stream;
    public final NativeFunction owner;

    public InvokeBuiltinContinuation6(NativeFunction owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        this.resumeLabel |= 0x80000000;
        // savedValue and stream persist across the call; re-entry writes only resumeValue and the
        // sign bit of the label.
        return this.owner.invokeBuiltin(null, null, this);
    }
}
