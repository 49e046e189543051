/*
 * Resumes NativeFunction.resumeBuiltin after a suspension. owner is the function the call runs on
 * and session keeps its EvalContext, while invokeSuspend records the resumed value, sets the top
 * bit of resumeLabel and re-enters resumeBuiltin on owner with this object.
 */
package app.builtins;

import app.flow3.EvalContext;

public final class ResumeBuiltinContinuation extends coroutine.ContinuationImpl {

    public int resumeLabel;
    public Object resumeValue;
    public final NativeFunction owner;
    public EvalContext session;

    public ResumeBuiltinContinuation(NativeFunction owner, coroutine.ContinuationImpl completion) {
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
