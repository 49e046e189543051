package app.builtins;

public final class SuspendStateL3 extends coroutine.ContinuationImpl {

    public int resumeLabel;
    public Object resumeValue;
    public final NativeFunction owner;

    public SuspendStateL3(NativeFunction owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // The flag is set before the call, so the flagged label is visible inside invokeBuiltin
        // from its first line.
        this.resumeLabel |= 0x80000000;
        return this.owner.invokeBuiltin(null, null, this);
    }
}
