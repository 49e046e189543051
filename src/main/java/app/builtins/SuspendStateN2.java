package app.builtins;

public final class SuspendStateN2 extends coroutine.ContinuationImpl {

    public int resumeLabel;
    public Object resumeValue;
    public kotlin.jvm.functions.Function1 source;

    public SuspendStateN2(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        this.resumeLabel |= 0x80000000;
        // invokeUnary gets null inputs; the source field is left exactly as stored.
        return ComposeUtils.invokeUnary(null, null, null, this);
    }
}
