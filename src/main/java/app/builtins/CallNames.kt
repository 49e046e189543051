/*
 * Supplies small call helpers: a one-element argument list, an Undefined INSTANCE accessor that
 * returns its receiver, and CallBlock, which binds names in a scope before handing the arguments
 * to a FunctionDescriptor.
 */
package app.builtins

import app.flow3.EvalContext
import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.CoroutineScope



/** The one undefined value. */
val Undefined.INSTANCE: Undefined get() = this

/** The argument list of a call with one argument. */
fun SingleArgs(value: Value?): List<Value?> = listOf(value)

/**
 * A call's body: in the call's scope, declares each of [bindings] (name to value) and then runs
 * [function] with [arguments].
 */
class CallBlock(
    private val function: FunctionDescriptor,
    private val bindings: Map<*, *>,
    private val arguments: List<*>,
) : suspend (EvalContext) -> Any? {
    override suspend fun invoke(scope: EvalContext): Any? {
        for ((name, value) in bindings) {
            // Keys that are not Values become a StringValue of their text, so a String key "x"
            // binds x. Each value must be a Value or null because of the cast.
            scope.setVariable(name as? Value ?: StringValue(name.toString()), value as Value?, app.flow3.EvalScope.Local)
        }
        return function.handle(arguments, scope)
    }
}

/** The Recomposer's runner body, run with the parent's frame clock. */
typealias RunnerBody = suspend CoroutineScope.(MonotonicFrameClock) -> Unit
