/*
 * Wraps a script function so that parameters with defaults are filled in before the body runs.
 */
package interp

import app.builtins.Undefined
import app.builtins.Value
import app.flow3.EvalContext
import app.builtins.NativeFunction

/** A Kotlin function as a script value: the expression globals are script functions already. */
fun d_2(function: Value): Value = function

/** A parameter's default value: [compute] gives it in the calling scope. */
class DefaultValue(val compute: suspend (Any?) -> Any?)

/**
 * Builds parameter records and default-filling wrappers for script functions.
 */
object FunctionParams {
    /** The parameter [name] with its [default] (a [DefaultValue], or none); [flags] is unused. */
    fun parameter(name: String, default: DefaultValue?, flags: Int): interp.Parameter = interp.Parameter(name, default)

    /**
     * The script function [body] with [parameters]: a missing or undefined argument takes its
     * parameter's default before [body] runs. [name] is unused (the body keeps its own).
     */
    fun withDefaults(name: String, body: Value, parameters: Array<interp.Parameter>): Value {
        // With no defaults at all, no wrapper is made and the body is returned unchanged.
        if (parameters.none { it.default != null }) return body
        // The wrapper calls the body with this as undefined and the filled list, in the scope the
        // wrapper is invoked in; defaults are computed in that same scope.
        return NativeFunction(name) { args ->
            val ctx = this
            // Walks the declared parameters by position. With parameters (a, b = 2), f(1) gives
            // [1, 2], and f(1, undefined, 9) also gives [1, 2, 9], because extra arguments are
            // appended unchanged.
            val filled = parameters.mapIndexed { i, parameter ->
                val given = args.getOrNull(i)
                // An absent argument and an explicit undefined both count as missing. A missing
                // parameter without a default stays null in the list.
                if ((given == null || given == Undefined) && parameter.default != null) parameter.default.compute(ctx) as Value? else given
            } + args.drop(parameters.size)
            (body as app.builtins.FunctionDescriptor).call(Undefined, filled, ctx)
        }
    }
}
