/*
 * Saved state for a NativeFunction.resumeBuiltin call that keeps a Value in stream besides the
 * EvalContext in session. invokeSuspend records the resumed value, ORs 0x80000000 into resumeLabel
 * so that label 1 reads 0x80000001, and re-enters resumeBuiltin on owner with this object.
 */
package app.builtins;

import app.flow3.EvalContext;

public final class ResumeBuiltinContinuation2 extends coroutine.ContinuationImpl {

    public int resumeLabel;
    public Object resumeValue;
    public Value stream;
    public final NativeFunction owner;
    public EvalContext session;

    public ResumeBuiltinContinuation2(NativeFunction owner, coroutine.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        this.resumeLabel |= 0x80000000;
        // resumeBuiltin may throw; nothing here catches it, so the exception reaches the caller of
        // invokeSuspend directly.
        return this.owner.resumeBuiltin(null, null, this);
    }
}
