package app.builtins

import app.flow3.AppHelpers
import app.flow3.EvalContext
import app.flow4.Const
import functions.invokeMathFunction

/** The `prototype` object of the constructor [ctor], where the methods of its values go. */
internal fun prototypeOf(ctor: FunctionDescriptor): ScriptObject =
    (ctor.properties[Names.PROTOTYPE]!!.value as ConstantValue).value as ScriptObject

/**
 * Puts on [target] a non-enumerable native method [name] whose [body] gets the values of
 * [params] (a missing argument is undefined, or the parameter's default).
 */
internal fun ScriptObject.method(
    name: String,
    vararg params: Processor,
    body: suspend (EvalContext, List<Value?>) -> Any?,
) {
    val function = AppHelpers.createFunction(
        name,
        { ctx, declared -> body(ctx, declared.map { it.resolveName(ctx) }) as Value? },
        *params,
    )
    defineOwnProperty(StringValue(name), function, enumerable = false)
}

private fun param(name: String) = AppHelpers.createParameter(name)

private fun param(name: String, default: Value) = AppHelpers.createNamed(name, Const(default), false)

@Suppress("UNCHECKED_CAST")
private fun List<Value?>.values() = this as List<Value>

/** Number.prototype: toFixed, toString(radix), toPrecision. */
internal fun installNumberMethods(proto: ScriptObject) {
    proto.method("toFixed", param("digits")) { ctx, args -> FormatCall(0)(ctx, args.values()) }
    proto.method("toString", param("radix", NumberValue2(10.0))) { ctx, args -> FormatCall(1)(ctx, args.values()) }
    proto.method("toPrecision", param("precision")) { ctx, args -> ScaledValueCall()(ctx, args.values()) }
}

/** String.prototype: padStart, padEnd (the pad string is a space unless given). */
internal fun installStringMethods(proto: ScriptObject) {
    proto.method("padStart", param("targetLength"), param("padString", StringValue(" "))) { ctx, args ->
        FormatCall(2)(ctx, args.values())
    }
    proto.method("padEnd", param("targetLength"), param("padString", StringValue(" "))) { ctx, args ->
        FormatCall(3)(ctx, args.values())
    }
}

/**
 * Array.prototype: findLastIndex, some and every. `none` and `notEvery` answer the opposite of
 * some and every, so those two give their negation.
 */
internal fun installArrayMethods(proto: ScriptObject) {
    val callback = arrayOf(param("callbackFn"), param("thisArg"))
    proto.method("findLastIndex", *callback) { ctx, args -> findLastIndex(ctx, args.values()) }
    proto.method("some", *callback) { ctx, args -> BooleanValue(!ctx.toBoolean(none(ctx, args.values()))) }
    proto.method("every", *callback) { ctx, args -> BooleanValue(!ctx.toBoolean(notEvery(ctx, args.values()))) }
}

/** The Math functions by the index that [invokeMathFunction] runs each under. */
private val mathFunctions = listOf(
    "ceil", "cos", "cosh", "exp", "expm1", "floor", "hypot", "imul", "log", "acos", "log10", "log1p",
    "log2", "max", "min", "pow", "round", null, "sign", "sin", "sinh", "sqrt", "tan", "tanh", "trunc",
    "abs", "asin", "asinh", "atan", "atan2",
)

/** The global `Math` object: its constants and the functions of [invokeMathFunction]. */
internal fun createMath(): ScriptObject {
    val math = ScriptObject("Math")
    mapOf(
        "PI" to Math.PI, "E" to Math.E, "LN2" to 0.6931471805599453, "LN10" to 2.302585092994046,
        "LOG2E" to 1.4426950408889634, "LOG10E" to 0.4342944819032518,
        "SQRT2" to 1.4142135623730951, "SQRT1_2" to 0.7071067811865476,
    ).forEach { (name, value) ->
        math.defineOwnProperty(StringValue(name), NumberValue2(value), false, false, false)
    }
    mathFunctions.forEachIndexed { index, name ->
        // Index 17 is a second acos; Math.acos is index 9.
        if (name != null) {
            math.method(name, AppHelpers.createNamed("values", null, true)) { ctx, args ->
                invokeMathFunction(index, ctx, (args[0] as List<Value?>).values())
            }
        }
    }
    return math
}
