package app.builtins;

// Always reports suspension, discarding the builtin call's own return value.
public final class SuspendStateL3 extends c8.c_2 {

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
        this.owner.invokeBuiltin(null, null, this);
        return b8.a_2.COROUTINE_SUSPENDED;
    }
}
