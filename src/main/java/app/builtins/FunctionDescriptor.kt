/*
 * Defines the script function object and the paths that run it. call wraps handle in
 * Blocks.runBlock with the chosen this value. handle builds the body's scope, binds the parameters
 * and turns a ReturnSignal into the result. construct makes an instance, links it to the prototype
 * property and calls the function on it. The execute members and the construct helpers only
 * forward to call or construct.
 */
package app.builtins

import app.flow3.EvalContext
import app.flow3.Expr
import app.flow3.ScriptRuntime
import script.Blocks

/**
 * A JS function: its [name], its declared [params] and the [body] that a call runs in a new scope
 * nested in [context], the scope it was created in. An [arrow] function keeps the `this` of that
 * scope. Its `prototype` property is [parent]; [properties] are its own (static) properties.
 */
open class FunctionDescriptor(
    name: String,
    val params: List<FunctionParam>,
    val body: Expr,
    val arrow: Boolean = false,
    val async: Boolean = false,
    val superCall: FunctionDescriptor? = null,
    parent: ScriptObject = ScriptObject(),
    properties: Map<*, *> = emptyMap<Value, Value>(),
) : ScriptObject(name, @Suppress("UNCHECKED_CAST") (properties as Map<Value, Value>)) {

    /** The scope the function was created in; its body's scope is nested in it. */
    var context: EvalContext? = null

    /**
     * Runs once per instance, so every function has its parent under Names.PROTOTYPE before
     * anything can read it. The parent is a fresh ScriptObject() unless one is passed.
     */
    init {
        defineOwnProperty(Names.PROTOTYPE, parent, false)
    }

    override fun typeOf(): String = "function"

    /** Functions inherit Function.prototype (bind). */
    override suspend fun getFromPrototype(runtime: EvalContext): Any? =
        util.RealmLookup.realm(runtime).Function.load(Names.PROTOTYPE, runtime)

    /**
     * Runs the body with [list] as the arguments; `this` is [ctx]'s. A `return` ends it with its
     * value; a body without one gives undefined (an arrow function's expression body gives its
     * value).
     */
    open suspend fun handle(list: List<Any?>, ctx: EvalContext): Any? {
        // The outer scope is context when it is set, otherwise the calling ctx. A non-arrow
        // function takes ctx's this value, or Undefined when that is null. An arrow function
        // passes null instead of any this value.
        val scope = ScriptRuntime(context ?: ctx, if (arrow) null else ctx.thisValue() ?: Undefined, function = true)
        // The untyped list from call(args) is cast here element by element. An element that is not
        // a Value fails with ClassCastException before any parameter is bound.
        val arguments = list.map { it as Value? }
        // Parameters are bound in declaration order in the body's scope. With params (a, b) and
        // one argument, b's index 1 lies past the end of arguments, so elementOrDefault alone
        // decides b.
        params.forEachIndexed { index, param -> param.elementOrDefault(index, arguments, scope) }
        // A ReturnSignal thrown anywhere in the body ends it with the signal's value. Any other
        // exception leaves handle unchanged.
        return try {
            body.execute(scope)
        } catch (signal: ReturnSignal) {
            signal.value
        }
    }

    /** Calls the function with [thisArg] as `this`. */
    suspend fun call(thisArg: Value?, args: List<Value?>, ctx: EvalContext): Value? =
        Blocks.runBlock(ctx, thisArg ?: Undefined, true, false, false) { handle(args, it) } as Value?

    /** Calls the function with undefined as `this`. */
    suspend fun call(args: List<Any?>, ctx: EvalContext): Value? = call(Undefined, args.map { it as Value? }, ctx)

    /** Calls the function with [thisArg] as `this` and [args]: [call] under another name. */
    suspend fun execute(thisArg: Value?, args: List<Value?>, ctx: EvalContext): Value? = call(thisArg, args, ctx)

    /** `new` of this function: a new object whose prototype is this function's `prototype`. */
    suspend fun construct(args: List<Value?>, ctx: EvalContext): Value? {
        // Arrow functions are rejected before any instance is created. For a function named f the
        // message is "f is not a constructor".
        if (arrow) ctx.throwError("$name is not a constructor")
        val instance = ScriptObject(name)
        // The prototype property is read with load each time an object is constructed. So the
        // instance links to whatever that property holds now, which may not be the object init
        // installed.
        instance.defineOwnProperty(Names.PROTO, load(Names.PROTOTYPE, ctx) as Value, false)
        val result = call(instance, args, ctx)
        // Only a Reader, JsThrowable, MapValue or PromiseValue result replaces the instance. A
        // number, a string or a null result gives the instance, so `return 5` in a constructor is
        // ignored.
        return if (result is Reader || result is JsThrowable || result is MapValue || result is PromiseValue) result else instance
    }

    /**
     * Every function prints as native code, even one with a script body. For example, a function
     * named add prints as function add() { [native code] }.
     */
    override fun toString(): String = "function $name() { [native code] }"

    companion object {
        /** `new` of [function] with [args]: [construct]. */
        @JvmStatic
        suspend fun execute(function: FunctionDescriptor, args: List<Value?>, ctx: EvalContext): Value? =
            function.construct(args, ctx)

        /** Runs [body] in a new scope nested in [ctx], apart from its variables when [isolated]. */
        @JvmStatic
        suspend fun run(isolated: Boolean, body: Expr, ctx: EvalContext): Any? =
            Blocks.runBlock(ctx, null, false, isolated, false) { body.execute(it) }

        /** The error that [constructor] makes from [message], to be thrown. */
        suspend fun throwError(constructor: FunctionDescriptor, message: List<Value?>, ctx: EvalContext): Throwable =
            constructor.construct(message, ctx) as Throwable
    }
}

/** Ends a function body with [value]: a `return`. */
class ReturnSignal(val value: Value?) : RuntimeException(null, null, false, false)

/** The arguments of an error constructor: its message. */
fun ErrorMessage(message: Value?): List<Value?> = listOf(message)

/** Another name for [ErrorMessage]. */
fun ErrorValue(message: Value?): List<Value?> = ErrorMessage(message)

/** Another name for [ErrorMessage]: an error constructor's arguments. */
fun SingleArgument(message: Value?): List<Value?> = ErrorMessage(message)

/** `new constructor(args)`. */
suspend fun construct(constructor: FunctionDescriptor, args: List<Value?>, ctx: EvalContext): Value? =
    constructor.construct(args, ctx)

/** `new constructor(argument)`. */
suspend fun construct(constructor: FunctionDescriptor, argument: Callback, ctx: EvalContext): Value? =
    constructor.construct(listOf(argument.value as Value?), ctx)
