/*
 * Keeps a suspended ScriptObject.assignValue call resumable. The target, two contexts and two
 * Values are parked in fields, and invokeSuspend records the resumed value and flagged label
 * before re-entering.
 */
package app.builtins;

import app.flow3.EvalContext;

public final class AssignValueContinuation extends coroutine.ContinuationImpl {

    /**
     * The object assignValue runs for, fixed at construction and passed again on every resumption.
     */
    public final ScriptObject owner;
    public int resumeLabel;
    public Object resumeValue;
    public ScriptObject target;
    public EvalContext session;
    public EvalContext stream;
    public Value first;
    public Value second;

    public AssignValueContinuation(ScriptObject owner, coroutine.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        this.resumeLabel |= 0x80000000;
        // assignValue is static and takes owner first; target, both contexts and both Value
        // values stay as stored across re-entry.
        return ScriptObject.assignValue(this.owner, null, null, null, this);
    }
}
