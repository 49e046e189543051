/*
 * Resume frame for EvalHost.emit. On resume it stores the result, sets the top bit of state and
 * returns what emit returns on the host.
 */
package app.flow3;

import coroutine.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int state;

    public final EvalHost host;

    public EmitContinuation(EvalHost host, ContinuationImpl continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return host.emit(null, null, this);
    }
}
