/*
 * Saved resumption state for Evaluator.evaluateArray. invokeSuspend records the value it is
 * resumed with, flags resumeLabel and calls evaluateArray again with this object as its
 * continuation and null for the context.
 */
package app.builtins;

public final class EvaluateArrayContinuation extends coroutine.ContinuationImpl {

    public final Evaluator owner;
    public int resumeLabel;
    public Object resumeValue;

    public EvaluateArrayContinuation(Evaluator owner, coroutine.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // OR-ing the sign bit keeps earlier label bits, so 0x80000001 stays 0x80000001 if it is
        // set twice.
        this.resumeLabel |= 0x80000000;
        return this.owner.evaluateArray(null, this);
    }
}
