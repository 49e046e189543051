/*
 * Resumption state for the static Awaiter.mapItems, holding no owner. The resumed value arrives
 * through resumeValue, with resumeLabel's sign bit set before mapItems runs again.
 */
package app.builtins;

import app.flow3.Awaiter;
import app.flow3.EvalContext;
import java.util.List;

public final class MapItemsContinuation extends coroutine.ContinuationImpl {

    public int resumeLabel;
    public Object resumeValue;
    public EvalContext session;
    public List items;

    public MapItemsContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        this.resumeLabel |= 0x80000000;
        // awaitList gets null inputs on re-entry; the session and items saved here are what
        // remain.
        return Awaiter.mapItems(null, null, null, this);
    }
}
