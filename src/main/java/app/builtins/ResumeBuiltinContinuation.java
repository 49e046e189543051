package app.builtins;

import app.flow3.EvalContext;

public final class ResumeBuiltinContinuation extends c8.c_2 {

    public int resumeLabel;
    public Object resumeValue;
    public final NativeFunction owner;
    public EvalContext session;

    public ResumeBuiltinContinuation(NativeFunction owner, c8.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        this.resumeLabel |= 0x80000000;
        // resumeBuiltin may throw, and nothing here catches it, hence the throws clause on
        // invokeSuspend.
        return this.owner.resumeBuiltin(null, null, this);
    }
}
