/*
 * Resumption state for Evaluator.evaluateCall, which evaluates the argument expressions and then
 * calls the function. An EvalContext in session and two Values in first and second outlive a
 * suspension, and evaluateCall is re-entered with null function, this value and context.
 */
package app.builtins;

import app.flow3.EvalContext;

public final class EvaluateCallContinuation extends coroutine.ContinuationImpl {

    public final Evaluator owner;
    public int resumeLabel;
    public Object resumeValue;
    public EvalContext session;
    public Value first;
    public Value second;

    public EvaluateCallContinuation(Evaluator owner, coroutine.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        this.resumeLabel |= 0x80000000;
        // Both Value fields and the session stay as the callee left them; only the label and
        // result change here.
        return this.owner.evaluateCall(null, null, null, this);
    }
}
