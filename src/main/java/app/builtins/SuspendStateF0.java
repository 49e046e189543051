package app.builtins;

public final class SuspendStateF0 extends coroutine.ContinuationImpl {

    public int resumeLabel;
    public Object resumeValue;
    public final NativeFunction owner;

    public SuspendStateF0(NativeFunction owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        this.resumeLabel |= 0x80000000;
        // The builtin's return value is passed straight back, unlike the states that always report
        // suspension.
        return this.owner.invokeBuiltin(null, null, this);
    }
}
