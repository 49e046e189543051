/*
 * Resumes a suspended SourceReader.readSource call. invokeSuspend stores the result in
 * resumeValue, sets the sign bit of resumeLabel to mark a resumption, and re-enters readSource on
 * owner with this object.
 */
package app.builtins;

public final class ReadSourceContinuation extends coroutine.ContinuationImpl {

    public final SourceReader owner;
    public int resumeLabel;
    public Object resumeValue;

    public ReadSourceContinuation(SourceReader owner, coroutine.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        this.resumeLabel |= 0x80000000;
        // readSource receives null inputs; apart from the label and result, owner is the only
        // state this class keeps.
        return this.owner.readSource(null, null, this);
    }
}
