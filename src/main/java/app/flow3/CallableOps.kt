package app.flow3

import app.builtins.Value

/** A callable JS value: a native function, or one with its `this` and leading arguments bound. */
interface CallableOps : Value {

    /** Calls it with [thisArg] as `this` and [arguments]. */
    suspend fun invokeWithScope(thisArg: Value?, arguments: List<*>, context: EvalContext): Any?

    /**
     * `bind`: a callable that runs with [thisArg] as `this` and [values] before its own arguments.
     * This one is left as it is.
     */
    fun bindArguments(thisArg: Value?, values: List<*>): Any?

    /** Calls it with [arguments]; `this` is the bound one, or none. */
    suspend fun invokeWithArguments(arguments: List<*>, context: EvalContext): Any?
}
