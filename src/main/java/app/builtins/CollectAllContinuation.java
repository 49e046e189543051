/*
 * Lets CollectHelpers.collectAll pause and resume, with collector and session holding its Value
 * and context. invokeSuspend can call collectAll statically because that function is marked
 * JvmStatic in its object.
 */
package app.builtins;

import app.flow3.EvalContext;

public final class CollectAllContinuation extends coroutine.ContinuationImpl {

    public int resumeLabel;
    public Object resumeValue;
    public Value collector;
    public EvalContext session;

    public CollectAllContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        this.resumeLabel |= 0x80000000;
        // The call passes null for every input, leaving collector and session as the only saved
        // data.
        return CollectHelpers.collectAll(null, null, this);
    }
}
