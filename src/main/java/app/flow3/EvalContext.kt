package app.flow3

import app.builtins.Value

/**
 * The scope a script runs in: its variables, its `this`, and the conversions between JS values.
 * Scopes nest; the outermost one ([runtime]) holds the realm's globals.
 */
interface EvalContext {

    /** The enclosing scope, or null for the outermost one. */
    val parent: EvalContext?

    /** The outermost scope, which holds the realm. */
    fun runtime(): EvalContext = parent?.runtime() ?: this

    /** Whether code in this scope runs in strict mode. */
    fun isStrict(): Boolean

    /** Whether the coroutine this runtime's scripts run in is still active: its root's, when the root has one. */
    fun isActive(): Boolean = parent?.isActive() ?: true

    /** The value of `this` in this scope. */
    fun thisValue(): Value?

    /** The JS string [value]. */
    fun stringValue(value: String): Value

    /** [value] converted to a number as JS does (undefined gives NaN). */
    suspend fun toNumber(value: Any?): Number

    /** [value] converted to a string as JS does. */
    suspend fun toText(value: Any?): String

    /** [value] as a message shows it, without running any script code. */
    fun stringify(value: Any?): String

    /** [value]'s truthiness. */
    fun toBoolean(value: Any?): Boolean

    /** [value]'s truthiness, the same as [toBoolean]. */
    fun isTrue(value: Any?): Boolean = toBoolean(value)

    /** Whether a variable named [key] is visible from this scope. */
    suspend fun contains(key: Value): Boolean

    /** The value of the variable named [key]. */
    suspend operator fun get(key: Value): Value?

    /** The value of the variable named [key], the same lookup as [get]. */
    suspend fun getVariable(key: Value): Value? = get(key)

    /**
     * Declares the variable named [key] with the kind [scope], or assigns the visible one when
     * [scope] is null.
     */
    suspend fun setVariable(key: Value, value: Value?, scope: EvalScope?)

    /** Throws a JS ReferenceError with [message]. */
    suspend fun fail(message: Value): Nothing

    /** Throws a JS TypeError with [message]. */
    suspend fun throwError(message: String): Nothing

    /** Runs [block] in a new scope nested in this one. */
    suspend fun <T> withScope(block: suspend (EvalContext) -> T): T

    /** This scope's variables, as a message shows them. */
    fun describe(): String
}

/** Runs [block] in a new scope nested in this one. */
suspend fun <T> EvalContext.runScoped(block: suspend (EvalContext) -> T): T = withScope(block)
