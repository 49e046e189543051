/*
 * Builds the global Promise. Each promise is an async coroutine in one shared scope, wrapped as a
 * PromiseValue. The constructor pairs the executor with resolve and reject functions that settle a
 * CompletableDeferred, and then and all each start a new promise around their handlers or
 * iterable.
 */
package app.builtins

import app.animation.CoroutineBlock
import app.flow3.AppHelpers
import app.flow3.EvalContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 * Where promises run. Each starts undispatched, so an executor and handlers whose inputs are
 * already settled run at once, inside the call that made the promise; a failed promise fails
 * only itself.
 */
private val promiseScope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)

/** A promise of [block]'s result. */
private fun promiseOf(block: suspend () -> Any?): PromiseValue =
    PromiseValue(promiseScope.async(start = CoroutineStart.UNDISPATCHED) { block() })

/**
 * The global `Promise`: `new Promise(executor)` calls `executor(resolve, reject)` and gives a
 * [PromiseValue] that settles when one of them is called; `then(onFulfilled, onRejected)` on its
 * [proto]; `Promise.all(iterable)` settles with the array of the elements' values.
 */
fun createPromiseConstructor(proto: ScriptObject): FunctionDescriptor {
    val constructor = AppHelpers.createFunction("Promise", { ctx, params ->
        val executor = params[0].resolveName(ctx)
        // settled is shared by resolve, reject and the running body. A CompletableDeferred keeps
        // only its first completion, so once resolve or reject has run, later calls change
        // nothing.
        val settled = CompletableDeferred<Value?>()
        val value = AppHelpers.createParameter("value")
        val resolve = AppHelpers.createFunction("resolve", { scope, args ->
            settled.complete(args[0].resolveName(scope))
            Undefined
        }, value)
        val reason = AppHelpers.createParameter("reason")
        val reject = AppHelpers.createFunction("reject", { scope, args ->
            val thrown = args[0].resolveName(scope)
            // completeExceptionally needs a Throwable, so a reason that is not already a
            // JsThrowable is wrapped; reject(5) carries 5 inside a new JsThrowable.
            settled.completeExceptionally(thrown as? JsThrowable ?: JsThrowable(thrown, null, null))
            Undefined
        }, reason)
        // The executor is converted in the constructor call itself, before the promise's coroutine
        // starts.
        val callable = app.script.ScriptRuntime.toCallable(executor, ctx)
        promiseOf { CoroutineBlock(callable, resolve, reject, ctx, settled, 12)(null) }
    }, AppHelpers.createParameter("executor"))
    constructor.defineOwnProperty(Names.PROTOTYPE, proto, false)
    val onFulfilled = AppHelpers.createParameter("onFulfilled")
    val onRejected = AppHelpers.createParameter("onRejected")
    proto.defineOwnProperty(StringValue("then"), AppHelpers.createFunction("then", { ctx, params ->
        val promise = ctx.thisValue() as? PromiseValue ?: ctx.throwError("then called on a non-Promise")
        val handlers = listOf(params[0].resolveName(ctx), params[1].resolveName(ctx))
        promiseOf { CoroutineBlock(promise.job, handlers[0], ctx, handlers, 11)(null) }
    }, onFulfilled, onRejected), false)
    val iterable = AppHelpers.createParameter("iterable")
    constructor.defineOwnProperty(StringValue("all"), AppHelpers.createFunction("all", { ctx, params ->
        val args = listOf(params[0].resolveName(ctx))
        @Suppress("UNCHECKED_CAST")
        val body = androidx.room.SuspendLambdaCases(args, ctx, null, 8) as suspend (Any?) -> Any?
        promiseOf { body(kotlin.Unit) }
    }, iterable), false)
    return constructor
}
