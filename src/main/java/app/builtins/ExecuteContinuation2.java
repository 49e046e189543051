/*
 * Resumption state for the static FunctionDescriptor.execute, which performs `new` on a function
 * through construct. The function itself is kept in owner and passed back as execute's first
 * argument. The Reader, Object and int fields keep that call's locals while it is suspended. The
 * arguments and context are passed as null when it is resumed.
 */
package app.builtins;

import app.flow3.EvalContext;

public final class ExecuteContinuation2 extends coroutine.ContinuationImpl {

    public int savedIndex;
    public final FunctionDescriptor owner;
    public int resumeLabel;
    public Object resumeValue;
    public EvalContext session;
    public Reader reader;
    public Object first;
    public Reader otherReader;
    public Object second;
    public Object third;
    public Object fourth;

    public ExecuteContinuation2(FunctionDescriptor owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) throws ReferenceException, SyntaxErrorException {
        this.resumeValue = result;
        this.resumeLabel |= 0x80000000;
        // execute may throw ReferenceException or SyntaxErrorException; both pass unchanged to
        // whoever resumes this state.
        return FunctionDescriptor.execute(this.owner, null, null, this);
    }
}
