/*
 * Carries Awaiter.requireObject across a suspension. session and reader hold its EvalContext and
 * Reader, and invokeSuspend stores the resumed value, sets the top bit of resumeLabel and
 * re-enters requireObject with this object.
 */
package app.builtins;

import app.flow3.Awaiter;
import app.flow3.EvalContext;

public final class RequireObjectContinuation extends coroutine.ContinuationImpl {

    public int resumeLabel;
    public Object resumeValue;
    public EvalContext session;
    public Reader reader;

    public RequireObjectContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        this.resumeLabel |= 0x80000000;
        // awaitReader gets null inputs; re-entry leaves the session and reader fields untouched.
        return Awaiter.requireObject(null, null, this);
    }
}
