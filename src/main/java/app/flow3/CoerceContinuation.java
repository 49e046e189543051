/*
 * Resume frame for Coercion.coerce that keeps an evaluation context. On resume it records the
 * result, sets the top state bit and calls coerce again with this frame as its second argument.
 */
package app.flow3;

import continuation.Continuation;
import coroutine.ContinuationImpl;
import stdlib.Coercion;

public final class CoerceContinuation extends ContinuationImpl {
    public EvalContext context;
    public Object result;
    public int state;

    public CoerceContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return Coercion.coerce(null, this, null);
    }
}
