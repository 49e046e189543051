/*
 * Builds script values from Kotlin ones and implements the global JSON object. The top-level
 * converters wrap text, numbers and lists as StringValue, NumberValue and ArrayObject, and
 * ValueConstructors exposes them again as static methods for Java callers. JSON.stringify runs
 * toJson, which recurses through serializeObject and serializeList and escapes all text through
 * quote. The overloads that take a continuation start that suspend work on a given completion, so
 * a NativeFunction body can suspend on it. JSON.parse turns its argument into text and hands it to
 * parseJsonElement.
 */
package app.flow3

import app.builtins.ArrayObject
import app.builtins.BooleanValue
import app.builtins.FunctionDescriptor
import app.builtins.NativeFunction
import app.builtins.NumberValue
import app.builtins.ScriptObject
import app.builtins.StringValue
import app.builtins.SymbolValue
import app.builtins.Undefined
import app.builtins.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The JS string [value]. */
fun toPropertyName(value: String): Value = StringValue(value)

/** The JS string of this text. */
fun String.toJsString(): Value = toPropertyName(this)

/** The JS number of this number. */
fun Number.toJsNumber(): Value = NumberValue(toDouble())

/** A JS array of [values]. */
fun toJsArray(values: List<Value?>): Value = ArrayObject(values.toMutableList())

/** A JS array of these values. */
@JvmName("toJsArrayOf")
fun List<Value?>.toJsArray(): Value = toJsArray(this)

/** The JS value constructors under the names the builtins call them by. */
object ValueConstructors {
    @JvmStatic
    fun toJsString(value: String): Value = toPropertyName(value)

    @JvmStatic
    fun toJsNumber(value: Number): Value = value.toJsNumber()

    // Each item is cast to Value?, so a list holding any other type fails with a
    // ClassCastException before any array is built.
    @JvmStatic
    fun toJsArray(values: List<*>): Value = app.flow3.toJsArray(values.map { it as Value? })

    /** Runs [block] in a new scope nested in [ctx], as [script.Blocks.runBlock] does. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> callWithDefaults(
        ctx: EvalContext,
        thisRef: Value? = null,
        function: Boolean = false,
        isolated: Boolean = false,
        strict: Boolean = false,
        block: suspend (EvalContext) -> T,
    ): T = script.Blocks.runBlock(ctx, thisRef, function, isolated, strict, block) as T
    /**
     * Passes the arguments of a console call to [fn] as one line, each as [EvalContext.stringify]
     * writes it and separated by spaces; a lone Throwable is passed as it is.
     */
    @JvmStatic
    fun invokeWithArgs(ctx: EvalContext, args: List<*>, fn: (Any?) -> Any?): Any? =
        fn(if (args.size == 1 && args[0] is Throwable) args[0] else args.joinToString(" ") { ctx.stringify(it) })

    /**
     * `JSON.stringify(value)`: the JSON text of [value], or null (undefined) for undefined, a
     * function or a symbol.
     */
    suspend fun toJson(value: Value?, ctx: EvalContext): String? = when (value) {
        // Kotlin null is the script's null. NaN and infinite numbers also give the text null.
        // Undefined, functions and symbols give no text at all, so serializeObject drops those
        // properties and serializeList writes null in their place. Arrays and functions are
        // matched before the plain-object branch.
        null -> "null"
        is BooleanValue, is NumberValue -> if (value is NumberValue && !value.value.toDouble().isFinite()) "null" else ctx.toText(value)
        is StringValue -> quote(value.toString())
        is ArrayObject -> serializeList(value, ctx)
        is FunctionDescriptor, is SymbolValue, Undefined -> null
        is ScriptObject -> serializeObject(value, ctx)
        else -> null
    }

    /** The JSON text of the own enumerable string-keyed properties of [obj]. */
    @JvmStatic
    suspend fun serializeObject(obj: ScriptObject, ctx: EvalContext): String =
        obj.getEntries(ctx).mapNotNull { (key, value) ->
            if (key is StringValue) toJson(value as Value?, ctx)?.let { quote(key.toString()) + ":" + it } else null
        }.joinToString(",", "{", "}")

    // Items with no JSON text become null, so an array of undefined and a function gives
    // [null,null].
    private suspend fun serializeList(list: List<Value?>, ctx: EvalContext): String =
        list.map { toJson(it, ctx) ?: "null" }.joinToString(",", "[", "]")

    /** [toJson] of [list]'s items as a JSON array, started on [completion]. */
    @JvmStatic
    fun serializeList(completion: Continuation<String>, list: List<Value?>, ctx: EvalContext): Any? =
        suspend { serializeList(list, ctx) }.startCoroutineUninterceptedOrReturn(completion)

    /** [toJson] of [value], started on [completion]. */
    @JvmStatic
    fun serializeValue(completion: Continuation<String?>, value: Value?, ctx: EvalContext): Any? =
        suspend { toJson(value, ctx) }.startCoroutineUninterceptedOrReturn(completion)

    private fun quote(text: String): String = buildString {
        append('"')
        // The loop walks UTF-16 chars. Non-ASCII text passes through unescaped, and only quote,
        // backslash and control characters are changed.
        for (c in text) when {
            c == '"' || c == '\\' -> append('\\').append(c)
            c == '\n' -> append("\\n")
            c == '\r' -> append("\\r")
            c == '\t' -> append("\\t")
            c < ' ' -> append("\\u%04x".format(c.code))
            else -> append(c)
        }
        append('"')
    }
}

/** The own enumerable keys of [from]. */
suspend fun invokeWithDefaults(from: Value, ctx: EvalContext): List<Value> =
    (AppHelpers.invokeWithDefaults(from, ctx, 0) as List<*>).map { it as Value }

/** The global `JSON`: `stringify` through [ValueConstructors.serializeValue], `parse` through [parseJsonElement]. */
fun createJsonObject(): ScriptObject = ScriptObject("JSON").apply {
    // The lambda's receiver is the calling EvalContext, so this is the context handed to
    // serializeValue and toText.
    val stringify = NativeFunction("stringify") { args ->
        val text = suspendCoroutineUninterceptedOrReturn<String?> { ValueConstructors.serializeValue(it, args.getOrElse(0) { Undefined }, this) }
        // With no argument the value is Undefined, so toJson gives null and the call returns
        // Undefined rather than a string.
        text?.let(::StringValue) ?: Undefined
    }
    val parse = NativeFunction("parse") { args ->
        val text = toText(args.getOrElse(0) { Undefined })
        suspendCoroutineUninterceptedOrReturn<Any?> { parseJsonElement(it, text, this) } as Value?
    }
    // Both methods are non-enumerable, so they do not show up when JSON's own keys are listed, yet
    // they can still be reassigned or deleted.
    defineOwnProperty(StringValue("stringify"), stringify, enumerable = false, writable = true, configurable = true)
    defineOwnProperty(StringValue("parse"), parse, enumerable = false, writable = true, configurable = true)
}
