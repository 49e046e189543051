/*
 * Keeps a suspended elementOrDefault call's label, resume value, owning PatternFunctionParam, and
 * the session and pattern it still needs. Resuming re-enters elementOrDefault on the same owner
 * with this object.
 */
package app.builtins;

import app.flow3.EvalContext;
import app.flow4.Destructor;

public final class PatternElementOrDefaultContinuation extends coroutine.ContinuationImpl {

    public int resumeLabel;
    public Object resumeValue;
    public final PatternFunctionParam owner;
    public EvalContext session;
    public Destructor stream;

    public PatternElementOrDefaultContinuation(PatternFunctionParam owner, coroutine.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // The sign bit marks the label as a resumption for the re-entered call.
        this.resumeLabel |= 0x80000000;
        // processList is re-entered with index 0 and a null list and session; any progress must
        // live in these fields.
        return this.owner.elementOrDefault(0, null, null, this);
    }
}
