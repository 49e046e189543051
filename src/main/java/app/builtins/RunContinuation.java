/*
 * Resumes FunctionDescriptor.run, which keeps no locals across a suspension. Only resumeLabel and
 * resumeValue change, and a ReferenceException or SyntaxErrorException raised by run passes
 * straight out of invokeSuspend.
 */
package app.builtins;

public final class RunContinuation extends coroutine.ContinuationImpl {

    public int resumeLabel;
    public Object resumeValue;

    public RunContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) throws ReferenceException, SyntaxErrorException {
        this.resumeValue = result;
        this.resumeLabel |= 0x80000000;
        // run always gets false as its first argument on re-entry; no flag is saved in this state.
        return FunctionDescriptor.run(false, null, null, this);
    }
}
