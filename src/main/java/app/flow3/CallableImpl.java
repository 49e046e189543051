/*
 * Callable value built around one suspend body, with two call paths. invokeWithScope wraps the
 * body and the arguments in a SuspendCoroutine and runs it through Blocks.runBlock under the
 * caller's scope. invokeWithArguments calls the body directly with the context and the arguments.
 * bindArguments passes the scope and the arguments to a new BoundCallable that shares this body.
 * Property reads and presence checks go through AppHelpers.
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
import stdlib.EmptyList;

/**
 * FunctionDescriptor that wraps a suspend body. Equality and hash code depend on the body alone.
 */
public final class CallableImpl implements CallableOps {
    public final SuspendLambda body;

    public CallableImpl(SuspendFunction3 suspendFunction3) {
        // A body that is not a SuspendLambda fails this cast with ClassCastException.
        this.body = (SuspendLambda) suspendFunction3;
    }

    @Override
    public Object load(Value scope, EvalContext ctx, Continuation continuation) {
        return AppHelpers.Companion.getProperty(this, scope, ctx, continuation);
    }

    @Override
    public Object delete(Value scope, EvalContext ctx, Continuation continuation) {
        return true;
    }

    @Override
    public Object invokeWithScope(Value scope, List args, EvalContext ctx, Continuation continuation) {
        // Unlike invokeWithArguments, this path sets up a block under the caller's scope instead
        // of calling the body directly.
        return Blocks.INSTANCE.runBlock(ctx, scope, false, false, false, new SuspendCoroutine((SuspendFunction3) this.body, args, null), continuation);
    }

    @Override
    public Object has(Value scope, EvalContext ctx, Continuation continuation) {
        return AppHelpers.Companion.isNotUndefined(this, scope, ctx, continuation);
    }

    @Override
    public Object bindArguments(Value scope, List argList) {
        // The supplied scope becomes the delegate of the bound callable, and argList becomes its
        // leading arguments.
        return new BoundCallable(scope, argList, (SuspendFunction3) body);
    }

    @Override
    public Object ownKeys(EvalContext evalContext, boolean flag, Continuation continuation) {
        return EmptyList.INSTANCE;
    }

    @Override
    public boolean equals(Object object) {
        // Two instances that wrap an equal body compare equal, in line with hashCode below; a
        // BoundCallable is never equal to a CallableImpl here.
        return object instanceof CallableImpl && this.body.equals(((CallableImpl) object).body);
    }

    @Override
    public int hashCode() {
        return this.body.hashCode();
    }

    @Override
    public Object invokeWithArguments(List args, EvalContext ctx, Continuation continuation) {
        // No block and no scope are involved; ctx becomes the first argument of the body.
        return ((SuspendFunction3) this.body).invoke(ctx, args, continuation);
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

    @Override
    public String toString() {
        return "CallableImpl(body=" + this.body + ")";
    }
}
