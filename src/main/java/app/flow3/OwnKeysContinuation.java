/*
 * Carries one suspended ownKeys call. Each resume stores the result, sets state's sign bit and
 * re-enters helpers.ownKeys with this frame, which continues from the saved label using flag and
 * helper.
 */
package app.flow3;

import app.builtins.ObjectOperations;
import coroutine.ContinuationImpl;

/**
 * Suspension frame for ownKeys. flag and helper are saved across a suspension.
 */
public final class OwnKeysContinuation extends ContinuationImpl {
    public boolean flag;
    public ObjectOperations helper;
    public Object result;
    public int state;

    /**
     * The receiver whose ownKeys is re-entered on each resume.
     */
    public final ObjectOperations helpers;

    public OwnKeysContinuation(ObjectOperations helpers, ContinuationImpl $completion) {
        super($completion);
        this.helpers = helpers;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption and the lower bits keep the label.
        this.state |= Integer.MIN_VALUE;
        return helpers.ownKeys(null, false, this);
    }
}
