package script

import app.builtins.Value
import app.flow3.AppHelpers
import app.flow3.EvalContext

/** The default members of a script object, for objects that override [Value]'s. */
object Operators {
    /** Whether [key] is found on [target] or its prototypes (the `in` test). */
    suspend fun defaultRefresh(target: Value, key: Value?, ctx: EvalContext): Boolean =
        AppHelpers.isNotUndefined(target, key, ctx)
}
