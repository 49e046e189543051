/*
 * Resumption state for the static AppHelpers.findMatches, so no owner object is held. Here session
 * is a kotlin Sequence, not an EvalContext as in the other states. resumeValue receives the
 * result, and findMatches is entered again with null for its inputs.
 */
package app.builtins;

import app.flow3.AppHelpers;

public final class FindMatchesContinuation extends coroutine.ContinuationImpl {

    public int resumeLabel;
    public kotlin.sequences.Sequence session;
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public Reader first;
    public Reader second;
    public Object resumeValue;

    public FindMatchesContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        this.resumeLabel |= 0x80000000;
        // Both Reader fields and the three Object slots are left untouched; only resumeValue and
        // the label change.
        return AppHelpers.findMatches(null, null, null, this);
    }
}
