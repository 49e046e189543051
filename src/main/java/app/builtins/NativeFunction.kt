/*
 * Turns a Kotlin suspend block into a callable JS function. The generic call path, the
 * argument-list call, the single-value resume and the numeric call all end in the same block,
 * which runs with the calling scope as receiver.
 */
package app.builtins

import app.flow3.EvalContext
import app.flow4.Const

/**
 * A JS function whose body is the Kotlin [block]: a call passes the arguments, with the calling
 * scope (and its `this`) as the receiver.
 */
open class NativeFunction(
    name: String = "anonymous",
    private val block: suspend EvalContext.(List<Value?>) -> Value?,
) : FunctionDescriptor(name, emptyList(), Const(Undefined)) {

    /**
     * Each argument is cast to Value?, so a non-Value argument fails here before the body runs.
     */
    override suspend fun handle(list: List<Any?>, ctx: EvalContext): Any? = invokeBuiltin(list.map { it as Value? }, ctx)

    /** Runs the body with [args]. */
    suspend fun invokeBuiltin(args: List<Value?>, ctx: EvalContext): Value? = ctx.block(args)

    /** Runs the body with [value] as the only argument, as a promise reaction resumes with the settled value. */
    suspend fun resumeBuiltin(value: Value?, ctx: EvalContext): Value? = invokeBuiltin(listOf(value), ctx)

    /** Runs the body with [args] and gives its result as a number. */
    suspend fun invokeNumeric(args: List<Value?>, ctx: EvalContext): Number = ctx.toNumber(invokeBuiltin(args, ctx))
}
