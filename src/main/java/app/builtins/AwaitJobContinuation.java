/*
 * State for a suspended Awaiter.awaitJob, with the Job kept in handle. Each resumption stores the
 * incoming value, sets the top bit of resumeLabel and calls awaitJob again with this object.
 */
package app.builtins;

import app.flow3.Awaiter;

public final class AwaitJobContinuation extends coroutine.ContinuationImpl {

    public int resumeLabel;
    public Object resumeValue;
    public kotlinx.coroutines.Job handle;

    public AwaitJobContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        this.resumeLabel |= 0x80000000;
        // awaitJob gets null for its first input; the handle field is left as stored.
        return Awaiter.awaitJob(null, this);
    }
}
