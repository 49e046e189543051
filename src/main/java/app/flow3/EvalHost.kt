/*
 * Moves values between Kotlin and a script runtime. collect walks a JS value into Kotlin, turning
 * arrays into lists item by item and reading everything else in the given scope. emit goes the
 * other way: it converts a Kotlin value with toJs and declares it as a var in the outermost scope.
 */
package app.flow3

import app.builtins.ArrayObject
import app.builtins.BooleanValue
import app.builtins.Undefined
import app.builtins.Value

/**
 * The Kotlin side of a script's [runtime]: reads values out of it and puts Kotlin values into its
 * globals.
 */
class EvalHost(val runtime: EvalContext) {

    /** The Kotlin value of [source] read in [context] (the runtime when null); a JS array gives a list of them. */
    suspend fun collect(source: Value?, context: EvalContext?): Any? {
        // A null context falls back to the runtime. The resolved scope is passed down the
        // recursion, so nested arrays read in the same scope.
        val ctx = context ?: runtime
        return when (source) {
            // null and undefined both give Kotlin null before read could see them.
            null, Undefined -> null
            is ArrayObject -> source.values.map { collect(it, ctx) }
            else -> source.read(ctx)
        }
    }

    /** Makes the Kotlin [value] the global variable [name] of the runtime; returns its JS value. */
    suspend fun emit(name: Value, value: Any?): Value? {
        val js = toJs(value)
        // runtime.runtime() climbs to the outermost scope, so the variable is global even when
        // runtime is a nested scope.
        runtime.runtime().setVariable(name, js, EvalScope.Var)
        return js
    }

    /**
     * Branch order matters: JS values pass through before the Kotlin cases, and lists convert item
     * by item. Anything else becomes the JS string of its toString, so listOf(1, true) becomes a
     * JS array holding the number 1 and true.
     */
    private fun toJs(value: Any?): Value? = when (value) {
        null -> null
        is Value -> value
        is Number -> value.toJsNumber()
        is Boolean -> BooleanValue(value)
        is List<*> -> toJsArray(value.map { toJs(it) })
        else -> value.toString().toJsString()
    }
}
