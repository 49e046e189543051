/*
 * Turns a session's description into a JS string. invoke takes the session from its first argument
 * and the continuation from its third. It builds a new instance with arity 3 and the same mode,
 * sets its session, and runs invokeSuspend at once with Unit. Both modes return
 * ValueConstructors.toJsString(String.valueOf(session.describe())).
 */
package app.builtins;

import app.flow3.EvalContext;
import app.flow3.ValueConstructors;

public final class StringifyOperation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {

    public final int mode;
    /**
     * Must be set before invokeSuspend runs, as invoke does for each new instance.
     */
    public EvalContext session;

    public StringifyOperation(int arity, kotlin.coroutines.Continuation completion, int mode) {
        super(arity, completion);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object value, Object completion, Object result) {
        final EvalContext ctx = (EvalContext) value;
        final kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) result;
        switch (mode) {
            case 0:
                StringifyOperation op0 = new StringifyOperation(3, cont, 0);
                op0.session = ctx;
                return op0.invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                StringifyOperation op1 = new StringifyOperation(3, cont, 1);
                op1.session = ctx;
                return op1.invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final Object coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (mode) {
            case 0:
                // Rethrows if the result holds a failure; the Unit passed in by invoke goes
                // through.
                kotlin.ResultKt.throwOnFailure(result);
                return ValueConstructors.toJsString(String.valueOf(session.describe()));
            default:
                kotlin.ResultKt.throwOnFailure(result);
                return ValueConstructors.toJsString(String.valueOf(session.describe()));
        }
    }
}
