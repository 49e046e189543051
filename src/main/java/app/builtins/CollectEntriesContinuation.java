/*
 * Saved state of a suspended ScriptObject.collectEntries. invokeSuspend stores the resumed value,
 * flags resumeLabel and re-enters with owner and this object, while the fields keep the walk's
 * progress.
 */
package app.builtins;

import app.flow3.EvalContext;
import java.util.Collection;
import java.util.Iterator;

public final class CollectEntriesContinuation extends coroutine.ContinuationImpl {

    public final ScriptObject owner;
    /**
     * The index reached in the walk. It is held alongside the collection, the iterator and both
     * arrays, so a resumed step continues from the same position.
     */
    public int savedIndex;
    public Object resumeValue;
    public EvalContext session;
    public Collection collection;
    public Iterator iterator;
    public Object[] copy;
    public Object[] array;
    public int resumeLabel;

    public CollectEntriesContinuation(ScriptObject owner, coroutine.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        this.resumeLabel |= 0x80000000;
        // collectEntries is static and takes owner explicitly; the iterator, the index and both
        // arrays stay as stored between steps.
        return ScriptObject.collectEntries(this.owner, null, this);
    }
}
