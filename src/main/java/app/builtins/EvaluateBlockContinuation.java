/*
 * Resumption state for Evaluator.evaluateBlock, the call that runs the expressions in a nested
 * scope. evaluateBlock is entered again with this object as its continuation and null for both the
 * context and the empty value.
 */
package app.builtins;

public final class EvaluateBlockContinuation extends coroutine.ContinuationImpl {

    public final Evaluator owner;
    public int resumeLabel;
    public Object resumeValue;

    public EvaluateBlockContinuation(Evaluator owner, coroutine.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        this.resumeLabel |= 0x80000000;
        // Re-entry only stores the result and flags the label; owner is the evaluator that is
        // called again.
        return this.owner.evaluateBlock(null, null, this);
    }
}
