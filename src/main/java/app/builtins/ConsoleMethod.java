/*
 * Runs one script console method as a suspend function of three arguments: the context, the
 * argument list and the continuation. invoke builds a fresh instance for the level, stores the
 * context in session and the arguments in messages, and runs invokeSuspend at once. invokeSuspend
 * wraps the Logger that logger gives at that moment in a ReferenceDispatcher. It passes that
 * reference with session and messages to ValueConstructors.invokeWithArgs, so every level shares
 * one path and differs only in the Logger method named.
 */
package app.builtins;

import app.animation.ReferenceDispatcher;
import app.flow3.EvalContext;
import app.flow3.ValueConstructors;
import app.flow3.Logger;
import app.flow3.LoggerSource;
import kotlin.Unit;
import java.util.List;

/**
 * The level picks the Logger method: 0 verbose, 1 info, 2 debug, 3 warn, and any other value
 * error.
 */
public final class ConsoleMethod extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {

    /**
     * Fixed at construction; messages and session are filled in by invoke on each call.
     */
    public final int level;
    /**
     * The script arguments of the current call, passed on unchanged to invokeWithArgs.
     */
    public List messages;
    /**
     * Asked for its Logger each time a message is written, so a replaced Logger takes effect on
     * the next call.
     */
    public final LoggerSource logger;
    /**
     * The context the call ran in; invoke sets it before invokeSuspend reads it.
     */
    public EvalContext session;

    public ConsoleMethod(LoggerSource logger, kotlin.coroutines.Continuation completion, int level) {
        // The arity 3 passed to SuspendLambda matches the three parameters of invoke.
        super(3, completion);
        this.level = level;
        this.logger = logger;
    }

    @Override
    public final Object invoke(Object value, Object completion, Object result) {
        // Whatever the parameter names say, the arguments arrive as the context, the argument list
        // and the continuation, in that order.
        final EvalContext ctx = (EvalContext) value;
        final List args = (List) completion;
        final kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) result;
        // Each call builds a fresh operation, so the session and messages of one call never leak
        // into another.
        switch (level) {
            case 0:
                // The caller's continuation becomes the new instance's completion.
                ConsoleMethod op0 = new ConsoleMethod(logger, cont, 0);
                op0.session = ctx;
                op0.messages = args;
                // invokeSuspend returns Unit in every case, so ignoring its result loses nothing.
                op0.invokeSuspend(kotlin.Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ConsoleMethod op1 = new ConsoleMethod(logger, cont, 1);
                op1.session = ctx;
                op1.messages = args;
                op1.invokeSuspend(kotlin.Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ConsoleMethod op2 = new ConsoleMethod(logger, cont, 2);
                op2.session = ctx;
                op2.messages = args;
                op2.invokeSuspend(kotlin.Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ConsoleMethod op3 = new ConsoleMethod(logger, cont, 3);
                op3.session = ctx;
                op3.messages = args;
                op3.invokeSuspend(kotlin.Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                // Any level above 3 or below 0 lands here and is rebuilt as level 4.
                ConsoleMethod op4 = new ConsoleMethod(logger, cont, 4);
                op4.session = ctx;
                op4.messages = args;
                op4.invokeSuspend(kotlin.Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final Object coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // The logger instance comes from the source on each run; none is kept in this object.
        final LoggerSource ls = this.logger;
        switch (level) {
            case 0: {
                // throwOnFailure rethrows only when result holds a failure. invoke always passes
                // Unit, so on that path it returns normally.
                kotlin.ResultKt.throwOnFailure(result);
                // Descriptor (Ljava/lang/Object;)V means one Object parameter and a void return;
                // the name and the descriptor must agree.
                ReferenceDispatcher ref = new ReferenceDispatcher(
                    1, ls.get(), Logger.class, "verbose", "verbose(Ljava/lang/Object;)V", 0, 13);
                // The context and script arguments go to invokeWithArgs together with the
                // reference, which names the Logger method to run on the Logger fetched above.
                ValueConstructors.invokeWithArgs(this.session, this.messages, ref);
                return Unit.INSTANCE;
            }
            case 1: {
                kotlin.ResultKt.throwOnFailure(result);
                ReferenceDispatcher ref = new ReferenceDispatcher(
                    1, ls.get(), Logger.class, "info", "info(Ljava/lang/Object;)V", 0, 14);
                ValueConstructors.invokeWithArgs(this.session, this.messages, ref);
                return Unit.INSTANCE;
            }
            case 2: {
                kotlin.ResultKt.throwOnFailure(result);
                ReferenceDispatcher ref = new ReferenceDispatcher(
                    1, ls.get(), Logger.class, "debug", "debug(Ljava/lang/Object;)V", 0, 15);
                ValueConstructors.invokeWithArgs(this.session, this.messages, ref);
                return Unit.INSTANCE;
            }
            case 3: {
                kotlin.ResultKt.throwOnFailure(result);
                ReferenceDispatcher ref = new ReferenceDispatcher(
                    1, ls.get(), Logger.class, "warn", "warn(Ljava/lang/Object;)V", 0, 16);
                ValueConstructors.invokeWithArgs(this.session, this.messages, ref);
                return Unit.INSTANCE;
            }
            default: {
                // Level 4, and every value outside 0 to 3, writes through error.
                kotlin.ResultKt.throwOnFailure(result);
                ReferenceDispatcher ref = new ReferenceDispatcher(
                    1, ls.get(), Logger.class, "error", "error(Ljava/lang/Object;)V", 0, 17);
                ValueConstructors.invokeWithArgs(this.session, this.messages, ref);
                return Unit.INSTANCE;
            }
        }
    }
}
