/*
 * Packs seven small coroutine bodies into one SuspendLambda class, with the variant field choosing
 * which body runs. A caller invokes an instance with a receiver and a completion. invoke asks
 * create for a fresh instance of the same variant that holds that receiver, then runs its
 * invokeSuspend at once with Unit. No body suspends: each reads the receiver and returns straight
 * away a boxed float from the EvalContext's state, a Boolean from a Recomposer or sharing state,
 * or the context's isActive result. Besides the variant, the receiver field is the only state a
 * body reads, so create must set it before invokeSuspend runs.
 */
package app.flow2;

import androidx.compose.runtime.Recomposer;

import app.flow3.EvalContext;
import app.math.MathFunctions;
import app.metrics.Metrics;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.SharingCommand;

public final class CoroutineStepper extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The argument passed to invoke; create sets it on the new instance and every body reads it,
     * so it is null on any instance create did not make.
     */
    public Object receiver;
    /**
     * Picks the body in invoke, invokeSuspend and create; 0 to 5 pick their own case and any other
     * value falls to the last one.
     */
    public final int variant;

    public CoroutineStepper(int arity, Continuation completion, int variant) {
        super(arity, completion);
        this.variant = variant;
    }

    @Override // Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                // Each case casts p1 to the type its body expects, so a wrong argument type throws
                // ClassCastException here; Unit is passed as the result, so throwOnFailure in the
                // body lets it through.
                return ((CoroutineStepper) create((EvalContext) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((CoroutineStepper) create((EvalContext) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((CoroutineStepper) create((EvalContext) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((CoroutineStepper) create((EvalContext) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((CoroutineStepper) create((Recomposer.State) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((CoroutineStepper) create((EvalContext) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CoroutineStepper) create((SharingCommand) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        // Shared Boolean result for variant 4 and the last case; it stays false unless their check
        // sets it.
        boolean z = false;
        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if $result holds a failure; when called from invoke it is Unit, so the
                // body carries on.
                ResultKt.throwOnFailure($result);
                EvalContext $receiver = (EvalContext) this.receiver;
                return Boxing.boxFloat(MathFunctions.stateOf($receiver).scale);
            case 1:
                CoroutineSingletons coroutine_suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                EvalContext $receiver2 = (EvalContext) this.receiver;
                // Reciprocal of the view width, e.g. a width of 400 gives 0.0025; because 1.0f
                // forces float division, a width of 0 gives Infinity rather than an exception.
                return Boxing.boxFloat(1.0f / MathFunctions.stateOf($receiver2).view.size.width);
            case 2:
                CoroutineSingletons coroutine_suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                EvalContext $receiver3 = (EvalContext) this.receiver;
                // Percent turned into a fraction and added to the scroll offset, e.g. a percent
                // converting to 50.0 with an offset of 2 gives 0.5 + 2 = 2.5; stateOf is looked up
                // twice on the same receiver.
                return Boxing.boxFloat((Metrics.toFloat(MathFunctions.stateOf($receiver3).percent()) / 100.0f) + MathFunctions.stateOf($receiver3).scroll.offset());
            case 3:
                CoroutineSingletons coroutine_suspended4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                EvalContext $receiver4 = (EvalContext) this.receiver;
                return Boxing.boxFloat(1.0f / MathFunctions.stateOf($receiver4).view.size.width);
            case 4:
                CoroutineSingletons coroutine_suspended5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                // Reference comparison works because Recomposer.State is an enum; only ShutDown
                // gives true.
                if (((Recomposer.State) this.receiver) == Recomposer.State.ShutDown) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 5:
                CoroutineSingletons coroutine_suspended6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                EvalContext $receiver5 = (EvalContext) this.receiver;
                return $receiver5.isActive();
            default:
                CoroutineSingletons coroutine_suspended7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                // True for any command other than START, such as STOP or
                // STOP_AND_RESET_REPLAY_CACHE, and false for START.
                if (((SharingCommand) this.receiver) != SharingCommand.START) {
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }

    @Override // BaseContinuationImpl
    public final Continuation create(Object receiver, Continuation completion) {
        switch (this.variant) {
            case 0:
                CoroutineStepper coroutineStepper = new CoroutineStepper(2, completion, 0);
                coroutineStepper.receiver = receiver;
                return coroutineStepper;
            case 1:
                CoroutineStepper coroutineStepper2 = new CoroutineStepper(2, completion, 1);
                coroutineStepper2.receiver = receiver;
                return coroutineStepper2;
            case 2:
                CoroutineStepper coroutineStepper3 = new CoroutineStepper(2, completion, 2);
                coroutineStepper3.receiver = receiver;
                return coroutineStepper3;
            case 3:
                CoroutineStepper coroutineStepper4 = new CoroutineStepper(2, completion, 3);
                coroutineStepper4.receiver = receiver;
                return coroutineStepper4;
            case 4:
                CoroutineStepper coroutineStepper5 = new CoroutineStepper(2, completion, 4);
                coroutineStepper5.receiver = receiver;
                return coroutineStepper5;
            case 5:
                CoroutineStepper coroutineStepper6 = new CoroutineStepper(2, completion, 5);
                coroutineStepper6.receiver = receiver;
                return coroutineStepper6;
            default:
                // Any variant from 6 up maps to 6, which still reaches the last case, so the copy
                // behaves the same.
                CoroutineStepper coroutineStepper7 = new CoroutineStepper(2, completion, 6);
                coroutineStepper7.receiver = receiver;
                return coroutineStepper7;
        }
    }
}
