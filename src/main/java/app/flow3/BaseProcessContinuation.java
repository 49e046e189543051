/*
 * Resume frame for BaseContext.process that keeps a context and a source value. On resume it
 * records the result, sets the top state bit and returns what process returns.
 */
package app.flow3;

import app.builtins.Value;
import coroutine.ContinuationImpl;

public final class BaseProcessContinuation extends ContinuationImpl {
    public BaseContext spill;
    public Value source;
    public Object result;
    public int state;

    public final BaseContext owner;

    public BaseProcessContinuation(BaseContext owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        // process is static, so the owning context is passed explicitly as its first argument.
        return BaseContext.process(owner, null, this);
    }
}
