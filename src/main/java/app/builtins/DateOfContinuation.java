/*
 * Keeps a suspended Stdlib.j call resumable. A TimeZone is held in writer, and invokeSuspend
 * stores the resumed value and flags resumeLabel before calling j again.
 */
package app.builtins;

public final class DateOfContinuation extends coroutine.ContinuationImpl {

    public int resumeLabel;
    public Object resumeValue;
    public kotlinx.datetime.TimeZone writer;

    public DateOfContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        this.resumeLabel |= 0x80000000;
        // Unlike the other states, this one is passed first, with both remaining arguments null.
        return stdlib.Stdlib.j(this, null, null);
    }
}
