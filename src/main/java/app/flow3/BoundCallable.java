/*
 * Callable value that holds a delegate value, a list of leading arguments and a suspend body.
 * Calls through invokeWithScope drop the given scope and go to invokeWithArguments. That method
 * joins the stored arguments with the new ones and runs the body through Blocks.runBlock under the
 * delegate. bindArguments returns a new instance with a longer argument list instead of changing
 * this one, so repeated binding accumulates arguments. Property reads and presence checks go
 * through AppHelpers; deletion, own keys, prototype and typeOf give fixed answers.
 */
package app.flow3;

import java.util.List;

import app.animation.SuspendCoroutine;
import app.builtins.ComposeUtils;
import app.builtins.Value;
import app.builtins.Undefined;
import script.Blocks;
import kotlin.coroutines.Continuation;
import coroutine.ContinuationImpl;
import coroutine.SuspendLambda;
import functions.SuspendFunction3;
import stdlib.CollectionsKt;
import stdlib.EmptyList;

/**
 * FunctionDescriptor with a fixed scope and leading arguments already bound. Arguments from later calls are
 * appended after them.
 */
public final class BoundCallable implements CallableOps {
    /**
     * Passed to runBlock as the scope of every invocation, whatever scope a caller supplies.
     */
    public final Value delegate;
    public final List arguments;
    public final SuspendLambda body;

    public BoundCallable(Value pageSource, List list, SuspendFunction3 suspendFunction3) {
        this.delegate = pageSource;
        this.arguments = list;
        // The cast requires the given function to be a SuspendLambda; any other SuspendFunction3
        // throws ClassCastException here.
        this.body = (SuspendLambda) suspendFunction3;
    }

    @Override
    public Object load(Value scope, EvalContext ctx, Continuation continuation) {
        return AppHelpers.Companion.getProperty(this, scope, ctx, continuation);
    }

    @Override
    public Object delete(Value scope, EvalContext ctx, Continuation continuation) {
        // Deletion reports true without changing anything.
        return true;
    }

    @Override
    public Object invokeWithScope(Value scope, List list, EvalContext ctx, Continuation continuation) {
        // The caller's scope is ignored, and the bound delegate is used instead.
        return this.invokeWithArguments(list, ctx, continuation);
    }

    @Override
    public Object has(Value scope, EvalContext ctx, Continuation continuation) {
        return AppHelpers.Companion.isNotUndefined(this, scope, ctx, continuation);
    }

    @Override
    public Object bindArguments(Value scope, List list) {
        // Stored arguments come first: with [a] bound and [b, c] passed, the new instance holds
        // [a, b, c] and keeps the same delegate and body.
        return new BoundCallable(this.delegate, CollectionsKt.plus(this.arguments, list), (SuspendFunction3) this.body);
    }

    @Override
    public Object ownKeys(EvalContext evalContext, boolean bl, Continuation continuation) {
        // Reports no own keys regardless of the context or the flag.
        return EmptyList.INSTANCE;
    }

    @Override
    public Object invokeWithArguments(List list, EvalContext evalContext, Continuation continuation) {
        // The joined list is built on each call as this.arguments followed by list, and the
        // SuspendCoroutine is created fresh for that call.
        SuspendCoroutine suspendCoroutine = new SuspendCoroutine((SuspendFunction3) this.body, CollectionsKt.plus(this.arguments, list), null);
        return Blocks.INSTANCE.runBlock(evalContext, this.delegate, false, false, false, suspendCoroutine, continuation);
    }

    @Override
    public Object getPrototype(EvalContext evalContext, Continuation continuation) {
        return Undefined.INSTANCE;
    }

    @Override
    public String typeOf() {
        return "object";
    }

    @Override
    public Object read(EvalContext evalContext) {
        return ComposeUtils.newEvaluator(this, evalContext);
    }
}
