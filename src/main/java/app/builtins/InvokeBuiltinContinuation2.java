/*
 * The largest of the resumption states for NativeFunction.invokeBuiltin. It holds a session
 * context, a previous link of its own type, five Object slots and the two ints savedIndex and
 * savedCount between suspensions. Like the smaller states, it stores the result, sets
 * resumeLabel's top bit and re-enters invokeBuiltin on owner with null inputs.
 */
package app.builtins;

import app.flow3.EvalContext;

public final class InvokeBuiltinContinuation2 extends coroutine.ContinuationImpl {

    public int resumeLabel;
    public Object resumeValue;
    public final NativeFunction owner;
    public EvalContext session;
    public InvokeBuiltinContinuation2 previous;
    public Object savedFifth;
    public Object savedThird;
    public Object savedFirst;
    public Object savedSecond;
    public Object savedFourth;
    public int savedIndex;
    public int savedCount;

    public InvokeBuiltinContinuation2(NativeFunction owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        this.resumeLabel |= 0x80000000;
        // Re-entry changes only resumeValue and the label; savedIndex, savedCount and the previous
        // link keep whatever the callee stored.
        return this.owner.invokeBuiltin(null, null, this);
    }
}
