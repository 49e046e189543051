/*
 * Suspended state of Coercion.coerce. session and stream keep two untyped inputs and resumeValue
 * takes what the step resumed with. resumeLabel gets its top bit set before coerce is called again
 * with this object.
 */
package app.builtins;

import app.coercion.Coercion;

public final class CoerceContinuation extends coroutine.ContinuationImpl {

    public int resumeLabel;
    public Object resumeValue;
    public Object session;
    public Object stream;

    public CoerceContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        this.resumeLabel |= 0x80000000;
        // coerce may throw; nothing here catches it, so the exception leaves invokeSuspend
        // unchanged.
        return Coercion.coerce(null, null, this);
    }
}
