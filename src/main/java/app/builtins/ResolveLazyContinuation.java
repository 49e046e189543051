/*
 * Lets LazyList.resolveLazy suspend and resume. The eight saved slots hold its untyped locals, and
 * invokeSuspend records the resumed value, flags resumeLabel and re-enters resolveLazy on owner
 * with this object.
 */
package app.builtins;

public final class ResolveLazyContinuation extends coroutine.ContinuationImpl {

    /**
     * Final and set only by the constructor, so every resumption goes back to the same list.
     */
    public final LazyList owner;
    public int resumeLabel;
    public Object resumeValue;
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public Object savedFourth;
    public Object savedFifth;
    public Object savedSixth;
    public Object savedSeventh;
    public Object savedEighth;

    public ResolveLazyContinuation(LazyList owner, coroutine.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        this.resumeLabel |= 0x80000000;
        // Re-entry leaves all eight untyped slots as stored; it sets only resumeValue and ORs
        // 0x80000000 into the label.
        return this.owner.resolveLazy(null, this);
    }
}
