package app.builtins;

import app.flow3.EvalContext;
import app.flow3.JsonComposeUtils;

public final class RegExpFlagGetter extends c8.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final ParsedPath owner;
    public final int flagIndex;

    public RegExpFlagGetter(ParsedPath owner, kotlin.coroutines.Continuation completion, int flagIndex) {
        super(2, completion);
        this.flagIndex = flagIndex;
        this.owner = owner;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        switch (flagIndex) {
            case 0:
                return new RegExpFlagGetter(owner, completion, 0);
            case 1:
                return new RegExpFlagGetter(owner, completion, 1);
            case 2:
                return new RegExpFlagGetter(owner, completion, 2);
            default:
                return new RegExpFlagGetter(owner, completion, 3);
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        EvalContext session = (EvalContext) value;
        kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) completion;
        switch (flagIndex) {
            case 0:
                return ((RegExpFlagGetter) create(session, cont)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 1:
                return ((RegExpFlagGetter) create(session, cont)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 2:
                return ((RegExpFlagGetter) create(session, cont)).invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                return ((RegExpFlagGetter) create(session, cont)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSingletons = b8.a_2.COROUTINE_SUSPENDED;
        final ParsedPath p;

        switch (flagIndex) {
            case 0:
                q9.b_2.O(result);
                p = this.owner;
                return new BooleanValue(p.flags.contains(ParseFlag.Global));
            case 1:
                q9.b_2.O(result);
                p = this.owner;
                return new BooleanValue(p.flags.contains(ParseFlag.HasIndices));
            case 2:
                q9.b_2.O(result);
                p = this.owner;
                return new BooleanValue(p.flags.contains(ParseFlag.IgnoreCase));
            default:
                q9.b_2.O(result);
                p = this.owner;
                return JsonComposeUtils.toJsonString(p.source);
        }
    }
}
