/*
 * Resumption state for the static AppHelpers.isMatchFound. It is built from its completion alone,
 * with no owner. The fields session and stream are both EvalContext, so two separate contexts can
 * outlive one suspension.
 */
package app.builtins;

import app.flow3.AppHelpers;
import app.flow3.EvalContext;

public final class IsMatchFoundContinuation extends coroutine.ContinuationImpl {

    public int resumeLabel;
    public Object resumeValue;
    public EvalContext session;
    public String name;
    public EvalContext stream;
    public Object savedValue;

    public IsMatchFoundContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        this.resumeLabel |= 0x80000000;
        // isMatchFound receives null for all three inputs; name, both contexts and savedValue keep
        // what was stored.
        return AppHelpers.isMatchFound(null, null, null, this);
    }
}
