package app.flow3

import app.builtins.Value
import functions.SuspendFunction3
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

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

    companion object {
        /** A native JS function whose body is [block], called with the scope and the arguments. */
        @JvmStatic
        fun native(block: suspend (EvalContext, List<Value?>) -> Any?): CallableImpl = CallableImpl(NativeBody(block))
    }
}

/** The body of a native JS function made from a Kotlin [block]; equal when the blocks are. */
private data class NativeBody(val block: suspend (EvalContext, List<Value?>) -> Any?) : SuspendFunction3 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(context: Any?, arguments: Any?, completion: Any?): Any? =
        suspend { block(context as EvalContext, (arguments as List<*>).map { it as Value? }) }
            .startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
}
