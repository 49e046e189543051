/*
 * Reads one property of the ParsedPath held in owner, with flagIndex choosing which one: whether
 * its flags contain Global, HasIndices or IgnoreCase, as a BooleanValue, or its source text as a
 * JS string. invoke casts its arguments to a session and a continuation, asks create for a fresh
 * instance with the same owner and index, and runs that copy's invokeSuspend at once with Unit. In
 * each case invokeSuspend returns its value directly, without suspending.
 */
package app.builtins;

import app.flow3.EvalContext;
import app.flow3.ValueConstructors;

public final class FilterFlagOperation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final ParsedPath owner;
    /**
     * 0 reads Global, 1 reads HasIndices, 2 reads IgnoreCase, and any other value reads the source
     * text.
     */
    public final int flagIndex;

    public FilterFlagOperation(ParsedPath owner, kotlin.coroutines.Continuation completion, int flagIndex) {
        super(2, completion);
        this.flagIndex = flagIndex;
        this.owner = owner;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // The value argument is ignored; only owner and the index carry over, and any index
        // outside 0–2 is stored as 3 in the copy, which still selects the source text.
        switch (flagIndex) {
            case 0:
                return new FilterFlagOperation(owner, completion, 0);
            case 1:
                return new FilterFlagOperation(owner, completion, 1);
            case 2:
                return new FilterFlagOperation(owner, completion, 2);
            default:
                return new FilterFlagOperation(owner, completion, 3);
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        EvalContext session = (EvalContext) value;
        kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) completion;
        switch (flagIndex) {
            case 0:
                return ((FilterFlagOperation) create(session, cont)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 1:
                return ((FilterFlagOperation) create(session, cont)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 2:
                return ((FilterFlagOperation) create(session, cont)).invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                return ((FilterFlagOperation) create(session, cont)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        final ParsedPath p;

        switch (flagIndex) {
            case 0:
                // Rethrows if the resumed result holds a failure; the Unit passed in by invoke
                // goes through.
                kotlin.ResultKt.throwOnFailure(result);
                p = this.owner;
                return new BooleanValue(p.flags.contains(ParseFlag.Global));
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                p = this.owner;
                return new BooleanValue(p.flags.contains(ParseFlag.HasIndices));
            case 2:
                kotlin.ResultKt.throwOnFailure(result);
                p = this.owner;
                return new BooleanValue(p.flags.contains(ParseFlag.IgnoreCase));
            default:
                kotlin.ResultKt.throwOnFailure(result);
                p = this.owner;
                return ValueConstructors.toJsString(p.source);
        }
    }
}
