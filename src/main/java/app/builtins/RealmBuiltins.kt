/*
 * Installs native methods on the realm's prototypes. Each becomes a non-enumerable AppHelpers
 * function whose declared parameters are resolved in the call scope and passed as a list to a
 * Kotlin body. Number and pad formatting go through FormatCall chosen by index, substring and
 * replace go through DateStringHelpers, and bind wraps its target in a CallableImpl.
 */
package app.builtins

import coroutines.callSuspend
import app.flow3.AppHelpers
import app.flow3.CallableImpl
import app.kotlin.results.DateStringHelpers
import app.flow3.EvalContext
import app.flow4.Const
import functions.SuspendFunction3
import kotlin.coroutines.Continuation
import script.RestParameter

/** The `prototype` object of the constructor [ctor], where the methods of its values go. */
internal fun prototypeOf(ctor: FunctionDescriptor): ScriptObject =
    (ctor.properties[Names.PROTOTYPE]!!.value as ValueProperty).value as ScriptObject

/**
 * Puts on [target] a non-enumerable native method [name] whose [body] gets the values of
 * [params] (a missing argument is undefined, or the parameter's default).
 */
internal fun ScriptObject.method(
    name: String,
    vararg params: FunctionParam,
    body: suspend (EvalContext, List<Value?>) -> Any?,
) {
    // Parameters are resolved in the call's scope, so defaults are applied before the body sees
    // the list. The body's result must be a Value or null, or the cast fails.
    val function = AppHelpers.createFunction(
        name,
        { ctx, declared -> body(ctx, declared.map { it.resolveName(ctx) }) as Value? },
        *params,
    )
    // Being non-enumerable keeps the method out of own enumerable key listings such as
    // ObjectOperations.ownKeys.
    defineOwnProperty(StringValue(name), function, enumerable = false)
}

private fun param(name: String) = AppHelpers.createParameter(name)

/**
 * The default is a constant, the same on every call; toString() with no radix gets 10.
 */
private fun param(name: String, default: Value) = AppHelpers.createNamed(name, Const(default), false)

/**
 * The cast is unchecked, so a null entry still reaches the body.
 */
@Suppress("UNCHECKED_CAST")
private fun List<Value?>.values() = this as List<Value>

/** Number.prototype: toFixed, toString(radix), toPrecision. */
internal fun installNumberMethods(proto: ScriptObject) {
    // FormatCall's index picks the operation: 0 here for toFixed, 1 for toString, and 2 and 3 for
    // padStart and padEnd below.
    proto.method("toFixed", param("digits")) { ctx, args -> FormatCall(0)(ctx, args.values()) }
    proto.method("toString", param("radix", NumberValue(10.0))) { ctx, args -> FormatCall(1)(ctx, args.values()) }
    proto.method("toPrecision", param("precision")) { ctx, args -> ToPrecisionCall()(ctx, args.values()) }
}

/** String.prototype: padStart, padEnd (the pad string is a space unless given). */
internal fun installStringMethods(proto: ScriptObject) {
    proto.method("padStart", param("targetLength"), param("padString", StringValue(" "))) { ctx, args ->
        FormatCall(2)(ctx, args.values())
    }
    proto.method("padEnd", param("targetLength"), param("padString", StringValue(" "))) { ctx, args ->
        FormatCall(3)(ctx, args.values())
    }
    // this is turned into text first, so substring and the replace methods also run on non-string
    // receivers.
    proto.method("substring", param("start"), param("end")) { ctx, args ->
        DateStringHelpers.substringAsync(ctx.toText(ctx.thisValue()), ctx, args)
    }
    proto.method("replace", param("pattern"), param("replacement")) { ctx, args ->
        DateStringHelpers.replaceAsync(ctx.toText(ctx.thisValue()), false, ctx, args)
    }
    // replaceAll shares replaceAsync with replace; only the true flag sets it apart.
    proto.method("replaceAll", param("pattern"), param("replacement")) { ctx, args ->
        DateStringHelpers.replaceAsync(ctx.toText(ctx.thisValue()), true, ctx, args)
    }
}

/**
 * Array.prototype: findLastIndex, some and every. `none` and `notEvery` answer the opposite of
 * some and every, so those two give their negation.
 */
internal fun installArrayMethods(proto: ScriptObject) {
    val callback = arrayOf(param("callbackFn"), param("thisArg"))
    proto.method("findLastIndex", *callback) { ctx, args -> findLastIndex(ctx, args.values()) }
    // ctx.toBoolean turns none's result into a Kotlin Boolean before negating, so any truthy
    // result counts.
    proto.method("some", *callback) { ctx, args -> BooleanValue(!ctx.toBoolean(none(ctx, args.values()))) }
    proto.method("every", *callback) { ctx, args -> BooleanValue(!ctx.toBoolean(notEvery(ctx, args.values()))) }
}


/** Function.prototype.bind: the function as a [CallableImpl], bound to `this` and the leading arguments. */
internal fun installFunctionMethods(proto: ScriptObject) {
    // args[1] is the rest list of everything after thisArg; f.bind(o, 1, 2) gives o and [1, 2].
    proto.method("bind", param("thisArg"), RestParameter("args")) { ctx, args ->
        val target = ctx.thisValue() as? FunctionDescriptor ?: ctx.throwError("Bind must be called on a function")
        CallableImpl(FunctionBody(target)).bindArguments(args[0], args[1] as List<*>)
    }
}

/** [target] as a native body: called with its scope's `this` and the given arguments. */
private class FunctionBody(private val target: FunctionDescriptor) : SuspendFunction3 {
    /**
     * Each call runs target.call through callSuspend with the passed continuation, taking this
     * from the scope it is run in. scope must be an EvalContext and arguments a list, or the casts
     * fail.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, arguments: Any?, continuation: Any?): Any? = (continuation as Continuation<Any?>).callSuspend {
        target.call((scope as EvalContext).thisValue(), (arguments as List<*>).map { it as Value? }, scope)
    }
}
