/*
 * Packs six small coroutine bodies into one SuspendLambda class, with the variant field choosing
 * which runs. invoke asks create for a fresh instance of the same variant and runs its
 * invokeSuspend at once with Unit. For variants 0 and 1 it hands back that body's value. No body
 * reads its argument or suspends; they return a false BooleanValue, the thread's Choreographer,
 * Boolean true, or Undefined.INSTANCE.
 */
package app.flow2;

import android.view.Choreographer;

import app.builtins.BooleanValue;
import app.builtins.Undefined;
import app.flow3.EvalContext;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FrameCallbackStepper extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;

    public FrameCallbackStepper(int arity, Continuation completion, int variant) {
        super(arity, completion);
        this.variant = variant;
    }

    @Override // Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                // p1 is cast only as a type check; the copy create returns never keeps it.
                return ((FrameCallbackStepper) create((EvalContext) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((FrameCallbackStepper) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                ((FrameCallbackStepper) create((EvalContext) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
                // The body's value is dropped and Undefined.INSTANCE returned in its place, which
                // is the same value the body returns; the call above still runs throwOnFailure.
                return Undefined.INSTANCE;
            case 3:
                ((FrameCallbackStepper) create((EvalContext) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
                // Boxed to Boolean true, matching what variant 3's body returns.
                return true;
            case 4:
                ((FrameCallbackStepper) create((EvalContext) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
                return Undefined.INSTANCE;
            default:
                ((FrameCallbackStepper) create((EvalContext) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
                return Undefined.INSTANCE;
        }
    }

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        // Shared return value for variants 2, 4 and the last case.
        Undefined unit = Undefined.INSTANCE;
        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                return new BooleanValue(false);
            case 1:
                CoroutineSingletons coroutine_suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                // getInstance gives the calling thread's Choreographer and throws
                // IllegalStateException on a thread without a Looper, so this body must run on a
                // Looper thread.
                Choreographer instance = Choreographer.getInstance();
                return instance;
            case 2:
                CoroutineSingletons coroutine_suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                return unit;
            case 3:
                CoroutineSingletons coroutine_suspended4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                return true;
            case 4:
                CoroutineSingletons coroutine_suspended5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                return unit;
            default:
                CoroutineSingletons coroutine_suspended6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                return unit;
        }
    }

    @Override // BaseContinuationImpl
    public final Continuation create(Object value, Continuation completion) {
        switch (this.variant) {
            case 0:
                return new FrameCallbackStepper(2, completion, 0);
            case 1:
                return new FrameCallbackStepper(2, completion, 1);
            case 2:
                return new FrameCallbackStepper(2, completion, 2);
            case 3:
                return new FrameCallbackStepper(2, completion, 3);
            case 4:
                return new FrameCallbackStepper(2, completion, 4);
            default:
                // Any variant from 5 up maps to 5, which still reaches the same last case.
                return new FrameCallbackStepper(2, completion, 5);
        }
    }
}
