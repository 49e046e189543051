// Declared so that AppHelpers.kt compiles; the engine issue gives it its behaviour.
package app.flow3

import app.builtins.Value

/** The scope a script runs in: its variables and the conversions between JS values. */
interface EvalContext {

    /** The JS string [value]. */
    fun stringValue(value: String): Value

    /** [value] converted to a number as JS does (undefined gives NaN). */
    suspend fun toNumber(value: Any?): Number

    /** Whether a variable named [key] is visible from this scope. */
    suspend fun contains(key: Value): Boolean

    /** The value of the variable named [key]. */
    suspend operator fun get(key: Value): Value?

    /** The value of the variable named [key], the same lookup as [get]. */
    suspend fun getVariable(key: Value): Value

    /** Declares or assigns the variable named [key]; a null [scope] assigns an existing one. */
    suspend fun setVariable(key: Value, value: Value?, scope: EvalScope?)

    /** Throws a JS ReferenceError with [message]. */
    suspend fun fail(message: Value): Nothing

    /** Runs [block] in a new scope nested in this one. */
    suspend fun <T> withScope(block: suspend (EvalContext) -> T): T
}

/** Runs [block] in a new scope nested in this one. */
suspend fun <T> EvalContext.runScoped(block: suspend (EvalContext) -> T): T = withScope(block)
