/*
 * Resumption state for ScriptObject.listValues, a walk over a Collection through its Iterator. The
 * iterator itself is among the saved fields, so its position is kept across a suspension. The
 * completion must be a ContinuationImpl from the coroutine package.
 */
package app.builtins;

import app.flow3.EvalContext;
import java.util.Collection;
import java.util.Iterator;

public final class ListValuesContinuation extends coroutine.ContinuationImpl {

    public final ScriptObject owner;
    public int resumeLabel;
    public Object resumeValue;
    public EvalContext session;
    public Collection collection;
    public Iterator iterator;
    public Collection copy;

    public ListValuesContinuation(ScriptObject owner, coroutine.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        this.resumeLabel |= 0x80000000;
        // listValues is static and receives owner explicitly; the collection, iterator and copy
        // fields persist unchanged between steps.
        return ScriptObject.listValues(this.owner, null, this);
    }
}
