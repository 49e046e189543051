/*
 * Resumption state for NativeFunction.invokeBuiltin that also keeps one raw List across a
 * suspension. invokeSuspend writes the resumed value and sets the label's sign bit before it
 * re-enters invokeBuiltin on owner.
 */
package app.builtins;

import java.util.List;

public final class InvokeBuiltinContinuation5 extends coroutine.ContinuationImpl {

    public int resumeLabel;
    public Object resumeValue;
    public List items;
    public final NativeFunction owner;

    public InvokeBuiltinContinuation5(NativeFunction owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        this.resumeLabel |= 0x80000000;
        // Only items is saved for the builtin, and re-entry leaves it untouched.
        return this.owner.invokeBuiltin(null, null, this);
    }
}
