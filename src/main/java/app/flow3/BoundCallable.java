package app.flow3;

import java.util.List;

import app.animation.SuspendCoroutine;
import app.builtins.ComposeUtils;
import app.builtins.PageSource;
import app.builtins.Unit;
import continuation.Continuation;
import coroutine.ContinuationImpl;
import coroutine.SuspendLambda;
import functions.SuspendFunction3;
import stdlib.CollectionsKt;
import stdlib.Realm;

/**
 * Callable with a fixed scope and leading arguments already bound. Arguments from later calls are
 * appended after them.
 */
public final class BoundCallable implements CallableOps {
    public final PageSource delegate;
    public final List arguments;
    public final SuspendLambda body;

    public BoundCallable(PageSource pageSource, List list, SuspendFunction3 suspendFunction3) {
        this.delegate = pageSource;
        this.arguments = list;
        // The function must be a SuspendLambda, or this cast throws ClassCastException.
        this.body = (SuspendLambda) suspendFunction3;
    }

    @Override
    public Object load(PageSource scope, EvalContext ctx, Continuation continuation) {
        return AppHelpers.getProperty(this, scope, ctx, continuation);
    }

    @Override
    public Object store(PageSource scope, EvalContext ctx, Continuation continuation) {
        return true;
    }

    @Override
    public Object invokeWithScope(PageSource scope, List list, EvalContext ctx, Continuation continuation) {
        return this.invokeWithArguments(CollectionsKt.plus(this.arguments, list), ctx, continuation);
    }

    @Override
    public Object refresh(PageSource scope, EvalContext ctx, Continuation continuation) {
        return AppHelpers.isNotUndefined(this, scope, ctx, continuation);
    }

    @Override
    public Object bindArguments(PageSource scope, List list) {
        return new BoundCallable(this.delegate, CollectionsKt.plus(this.arguments, list), (SuspendFunction3) this.body);
    }

    @Override
    public Object apply(EvalContext evalContext, boolean bl, ContinuationImpl continuation) {
        return Realm.INSTANCE;
    }

    @Override
    public Object invokeWithArguments(List list, EvalContext evalContext, Continuation continuation) {
        // Runs with the bound delegate as scope, not the caller's scope.
        SuspendCoroutine suspendCoroutine = new SuspendCoroutine(this, list, null);
        return JsonComposeUtils.callWithDefaults(evalContext, this.delegate, false, false, false, suspendCoroutine, continuation, 30);
    }

    @Override
    public Object resolve(EvalContext evalContext, ContinuationImpl continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public String key() {
        return "object";
    }

    @Override
    public Object read(EvalContext evalContext) {
        return ComposeUtils.newEvaluator(this, evalContext);
    }
}
