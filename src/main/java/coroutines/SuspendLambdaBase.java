/*
 * Gives Kotlin subclasses a base they can name for the stdlib's internal SuspendLambda, passing
 * arity and completion straight up to it.
 */
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * The stdlib's SuspendLambda (internal to Kotlin, public to Java) as a base that Kotlin code can
 * name. A Kotlin subclass declares {@code create(Object, Continuation)} and
 * {@code invokeSuspend(Object)} with the resumed value unboxed; on the JVM these are the stdlib's
 * own {@code create} and {@code invokeSuspend}, so the coroutine machinery calls them.
 */
public abstract class SuspendLambdaBase extends SuspendLambda {

    /**
     * arity is the lambda's parameter count, which the stdlib base records.
     */
    protected SuspendLambdaBase(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
