/*
 * Wraps a script callable as a Kotlin suspend function, so Kotlin code can call script functions
 * with a plain argument list.
 */
package engine

import app.flow3.CallableOps
import app.flow3.EvalContext

/**
 * The Kotlin value of a JS function: a suspend function that calls [function] with its arguments
 * in [runtime]. A null [function] throws a TypeError when called.
 */
class BoundFunction(val function: CallableOps?, val runtime: EvalContext) : suspend (List<*>) -> Any? {
    override suspend fun invoke(arguments: List<*>): Any? {
        // A null function is reported only when it is called, not when it is bound.
        val fn = function ?: runtime.throwError("undefined is not a function")
        return fn.invokeWithArguments(arguments, runtime)
    }
}
