/*
 * Resume frame for EvalHost.collect that saves a source value. On resume it stores the incoming
 * result, marks the state with the sign bit and calls collect on the host.
 */
package app.flow3;

import app.builtins.Value;
import continuation.Continuation;
import coroutine.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Value source;
    public Object result;
    public int state;

    public final EvalHost host;

    public CollectContinuation(EvalHost host, Continuation continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        // The frame goes last and both other arguments are null; the return value of collect is
        // passed straight back.
        return host.collect(null, null, this);
    }
}
