/*
 * Implements a script scope chain and the realm at its root. Each ScriptRuntime keeps its own
 * bindings in insertion order and looks names up through its parent scopes. A write picks its
 * target scope by declaration kind, and var walks out to the nearest function scope. When the root
 * scope is created, it builds the global constructors, registers them, and installs the built-in
 * methods on their prototypes. The conversions toNumber, toText and toBoolean coerce values for
 * the operators of every scope.
 */
package app.flow3

import app.builtins.ArrayObject
import app.builtins.BooleanValue
import app.builtins.ValueProperty
import app.builtins.FunctionDescriptor
import app.builtins.JsThrowable
import app.builtins.Names
import app.builtins.NumberValue
import app.builtins.ReferenceException
import app.builtins.ScriptObject
import app.builtins.StringValue
import app.builtins.SyntaxErrorException
import app.builtins.TypeErrorException
import app.builtins.Undefined
import app.builtins.Value
import app.builtins.MapValue
import app.builtins.createConsole
import app.builtins.createRegExpConstructor
import app.builtins.createDateConstructor
import app.builtins.ComposeUtils
import app.builtins.createPromiseConstructor
import app.builtins.installArrayMethods
import app.builtins.method
import app.builtins.SymbolValue
import app.builtins.NativeFunction
import app.builtins.installFunctionMethods
import app.builtins.installNumberMethods
import app.builtins.installStringMethods
import app.builtins.prototypeOf
import app.flow4.ReferenceExceptionFactory
import app.flow4.ErrorConstructor

/**
 * A scope of a running script. The outermost one (no [parent]) is the realm: it holds the global
 * variables and the constructors whose prototypes the values look their methods up on. A
 * [function] scope is where `var` declarations go.
 */
open class ScriptRuntime(
    final override val parent: EvalContext? = null,
    private val thisRef: Value? = null,
    private val strict: Boolean = false,
    val function: Boolean = parent == null,
) : EvalContext {

    /**
     * kind records how the name was declared, which decides whether it may be reassigned or
     * redeclared.
     */
    private class Binding(val kind: EvalScope, var value: Value?)

    private val variables = LinkedHashMap<Value, Binding>()

    private val realm: ScriptRuntime get() = runtime() as ScriptRuntime

    private fun constructor(name: String, proto: ScriptObject = ScriptObject(name)) =
        FunctionDescriptor(name, emptyList(), BlockExpr { Undefined }, parent = proto)

    /** A primitive type's function: called, it converts its arguments by [convert]; its prototype holds the type's methods. */
    private fun conversion(name: String, convert: suspend EvalContext.(List<Value?>) -> Value?) =
        NativeFunction(name, convert).apply { defineOwnProperty(Names.PROTOTYPE, ScriptObject(name), false) }

    /**
     * This also registers the constructor as a global under its name, so reading one of the lazy
     * error constructors below is enough to define it.
     */
    private fun errorConstructor(name: String, make: (Any?) -> Any?) =
        ErrorConstructor(name, ScriptObject(name), make).also { setGlobal(name, it) }

    /** The global constructors; each one's `prototype` holds the methods of its values. */
    val Object: FunctionDescriptor by lazy {
        constructor("Object", ScriptObject().apply { defineOwnProperty(Names.PROTO, ValueProperty(null), false) })
    }
    val Function: FunctionDescriptor by lazy { constructor("Function") }
    val Array: FunctionDescriptor by lazy { constructor("Array") }
    /**
     * With no arguments, Number gives 0, String gives "" and Boolean gives false. With arguments
     * only the first is converted, so Number("12", 5) is 12.
     */
    val Number: FunctionDescriptor by lazy { conversion("Number") { NumberValue(if (it.isEmpty()) 0.0 else toNumber(it[0])) } }
    val String: FunctionDescriptor by lazy { conversion("String") { StringValue(if (it.isEmpty()) "" else toText(it[0])) } }
    val Boolean: FunctionDescriptor by lazy { conversion("Boolean") { BooleanValue(toBoolean(it.getOrNull(0))) } }
    val Symbol: FunctionDescriptor by lazy {
        // Symbol() and Symbol(undefined) both get an empty description; any other argument is
        // converted to text first.
        conversion("Symbol") { SymbolValue(if (it.isEmpty() || it[0] == Undefined) "" else toText(it[0])) }
    }
    val Map: FunctionDescriptor by lazy {
        // Every call builds a fresh, empty, insertion-ordered MapValue.
        FunctionDescriptor("Map", emptyList(), BlockExpr { MapValue(LinkedHashMap()) }, parent = ScriptObject("Map"))
    }
    /**
     * RegExp takes prototypeOf(String), so reading this lazy also builds the String constructor.
     */
    val RegExp: FunctionDescriptor by lazy { createRegExpConstructor(ScriptObject("RegExp"), prototypeOf(String)) }
    val Promise: FunctionDescriptor by lazy { createPromiseConstructor(ScriptObject("Promise")) }
    val Error: FunctionDescriptor by lazy { errorConstructor("Error") { JsThrowable(it, "Error", null) } }
    private val typeErrorConstructor by lazy { errorConstructor("TypeError") { TypeErrorException(it) } }
    private val referenceErrorConstructor by lazy { errorConstructor("ReferenceError", ReferenceExceptionFactory.FACTORY) }
    private val syntaxErrorConstructor by lazy {
        errorConstructor("SyntaxError") { SyntaxErrorException(it, null) }
    }

    init {
        if (parent == null) {
            // Reading each lazy here creates it, so the root builds its constructors once, at
            // creation.
            for (global in listOf(Object, Function, Array, Number, String, Boolean, Symbol, Map, Promise))
                setGlobal(global.name, global)
            // These four are read only for their side effect, since errorConstructor registers
            // each one as a global.
            Error
            typeErrorConstructor
            referenceErrorConstructor
            syntaxErrorConstructor
            setGlobal("undefined", Undefined)
            setGlobal("NaN", NumberValue(Double.NaN))
            setGlobal("Infinity", NumberValue(Double.POSITIVE_INFINITY))
            // Methods are added to the prototypes only after the constructors exist. All four
            // primitive types then get a valueOf that returns the this value.
            installNumberMethods(prototypeOf(Number))
            installStringMethods(prototypeOf(String))
            installArrayMethods(prototypeOf(Array))
            installFunctionMethods(prototypeOf(Function))
            for (type in listOf(Number, String, Boolean, Symbol)) prototypeOf(type).method("valueOf") { ctx, _ -> ctx.thisValue() }
            setGlobal("Math", ComposeUtils.createMathObject())
            setGlobal("console", createConsole())
            setGlobal("JSON", createJsonObject())
            setGlobal("Date", createDateConstructor())
            setGlobal("RegExp", RegExp)
        }
    }

    /** The modules that `import` finds, by name. */
    val modules: MutableMap<String, Value> by lazy { if (parent == null) LinkedHashMap() else realm.modules }

    /** The TypeError constructor. */
    fun typeError(): FunctionDescriptor = realm.typeErrorConstructor

    /** The ReferenceError constructor. */
    fun referenceError(): FunctionDescriptor = realm.referenceErrorConstructor

    private fun setGlobal(name: String, value: Value?) {
        variables[StringValue(name)] = Binding(EvalScope.Var, value)
    }

    /**
     * A scope is strict if it or any ancestor is, so a child of a strict scope is always strict.
     */
    override fun isStrict(): Boolean = strict || (parent?.isStrict() ?: false)

    /**
     * The nearest scope that has a this value wins; if none has one up to the root, the result is
     * undefined.
     */
    override fun thisValue(): Value? = thisRef ?: parent?.thisValue() ?: Undefined

    override fun stringValue(value: String): Value = StringValue(value)

    /**
     * For example, " 42 " trims to 42.0, "0x1A" reads as hex 26.0, "" gives 0.0 and "abc" gives
     * NaN.
     */
    override suspend fun toNumber(value: Any?): Number = when (value) {
        null -> 0.0
        is Number -> value.toDouble()
        is NumberValue -> value.value.toDouble()
        is BooleanValue -> if (value.value) 1.0 else 0.0
        is StringValue, is String -> value.toString().trim().let { text ->
            when {
                text.isEmpty() -> 0.0
                // Only an unsigned prefix is read as hex: "-0x1" fails the letter test below and
                // gives NaN.
                text.startsWith("0x") || text.startsWith("0X") ->
                    text.substring(2).toLongOrNull(16)?.toDouble() ?: Double.NaN
                text == "Infinity" || text == "+Infinity" -> Double.POSITIVE_INFINITY
                text == "-Infinity" -> Double.NEGATIVE_INFINITY
                // This rejects any letter except an exponent's e, so "1e3" reaches the parse as
                // 1000.0, while "NaN" and "12px" give NaN.
                text.any { it.isLetter() && it != 'e' && it != 'E' } -> Double.NaN
                else -> text.toDoubleOrNull() ?: Double.NaN
            }
        }
        is ArrayObject -> toNumber(toText(value))
        is Value -> if (value == Undefined) Double.NaN else toNumber(toText(value))
        else -> Double.NaN
    }

    /**
     * Arrays join their elements with commas and write null or undefined as empty, so [1, null, 2]
     * gives "1,,2".
     */
    override suspend fun toText(value: Any?): String = when (value) {
        null -> "null"
        is Number -> numberText(value.toDouble())
        is NumberValue -> numberText(value.value.toDouble())
        is ArrayObject -> value.map { if (it == null || it == Undefined) "" else toText(it) }.joinToString(",")
        is FunctionDescriptor, is StringValue, is BooleanValue -> value.toString()
        is JsThrowable -> "${value.name ?: "Error"}: ${value.value?.let { toText(it) } ?: ""}"
        is ScriptObject -> "[object Object]"
        else -> value.toString()
    }

    override fun stringify(value: Any?): String = when (value) {
        null -> "null"
        is Number -> numberText(value.toDouble())
        is NumberValue -> numberText(value.value.toDouble())
        else -> value.toString()
    }

    /**
     * Falsy values are null, undefined, false, 0, NaN and an empty Kotlin CharSequence; every
     * other value is true.
     */
    override fun toBoolean(value: Any?): Boolean = when (value) {
        null, Undefined -> false
        is BooleanValue -> value.value
        is Boolean -> value
        is NumberValue -> value.value.toDouble().let { it != 0.0 && !it.isNaN() }
        is Number -> value.toDouble().let { it != 0.0 && !it.isNaN() }
        is CharSequence -> value.isNotEmpty()
        else -> true
    }

    /**
     * Searches this scope, then each parent while that parent is a ScriptRuntime. A parent of any
     * other EvalContext type ends the search with null.
     */
    private fun find(key: Value): Binding? = variables[key] ?: (parent as? ScriptRuntime)?.find(key)

    override suspend fun contains(key: Value): Boolean = find(key) != null

    /**
     * An undeclared name throws a ReferenceException with the text "x is not defined".
     */
    override suspend fun get(key: Value): Value? = (find(key) ?: fail(StringValue("$key is not defined"))).value

    override suspend fun setVariable(key: Value, value: Value?, scope: EvalScope?) {
        when (scope) {
            null -> {
                val binding = find(key)
                when {
                    // In sloppy mode an undeclared name becomes a var on the root scope; in strict
                    // mode it throws the same error as a read.
                    binding == null && isStrict() -> fail(StringValue("$key is not defined"))
                    binding == null -> realm.variables[key] = Binding(EvalScope.Var, value)
                    binding.kind == EvalScope.Const -> throwError("Assignment to constant variable.")
                    else -> binding.value = value
                }
            }
            // A var goes to the nearest enclosing function scope. By default the root is one,
            // since function defaults to parent == null.
            EvalScope.Var -> {
                var target: ScriptRuntime = this
                while (!target.function) target = target.parent as ScriptRuntime
                val existing = target.variables[key]
                // Redeclaring a var is allowed and overwrites its value. A name already declared
                // there by any other kind throws a SyntaxError.
                if (existing == null || existing.kind == EvalScope.Var) target.variables[key] = Binding(scope, value)
                else throw SyntaxErrorException("Identifier '$key' has already been declared", null)
            }
            // A Local binding replaces whatever this scope held under the name, with no
            // redeclaration check.
            EvalScope.Local -> variables[key] = Binding(scope, value)
            else -> {
                // For any other kind, such as Const, a name this scope already holds throws unless
                // that binding is Local. Only this scope is checked, so an inner declaration may
                // shadow an outer one.
                if (variables[key]?.kind.let { it != null && it != EvalScope.Local })
                    throw SyntaxErrorException("Identifier '$key' has already been declared", null)
                variables[key] = Binding(scope, value)
            }
        }
    }

    override suspend fun fail(message: Value): Nothing = throw ReferenceException(message)

    override suspend fun throwError(message: String): Nothing = throw TypeErrorException(StringValue(message))

    /**
     * Each call makes a fresh child scope that is not a function scope, so var declarations inside
     * it still go to the enclosing function.
     */
    override suspend fun <T> withScope(block: suspend (EvalContext) -> T): T = block(ScriptRuntime(this))

    override fun describe(): String = variables.keys.joinToString(prefix = "{", postfix = "}")

    private companion object {
        /** A number as JS prints it: integral values without a fraction. */
        fun numberText(d: Double): String = when {
            d.isNaN() -> "NaN"
            d == Double.POSITIVE_INFINITY -> "Infinity"
            d == Double.NEGATIVE_INFINITY -> "-Infinity"
            // Integral values smaller than 1e21 in size print as a Long, so 3.0 gives "3" and -0.0
            // gives "0". Other values, such as 1e21 and 0.5, use Kotlin's own text, "1.0E21" and
            // "0.5".
            d == Math.rint(d) && Math.abs(d) < 1e21 -> d.toLong().toString()
            else -> d.toString()
        }
    }
}
