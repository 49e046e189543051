/*
 * Resumption state for the static ComposeUtils.invokeUnary, so no owner is held. Its one saved
 * local is a Function1. On resume, this object is passed back as invokeUnary's last argument.
 */
package app.builtins;

public final class InvokeUnaryContinuation extends coroutine.ContinuationImpl {

    public int resumeLabel;
    public Object resumeValue;
    public kotlin.jvm.functions.Function1 source;

    public InvokeUnaryContinuation(kotlin.coroutines.Continuation completion) {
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
