// Declared so that AppHelpers.kt compiles; the engine issue gives it its behaviour.
package app.flow4

import app.builtins.Value
import app.flow3.EvalContext
import app.flow3.EvalScope
import app.flow3.Producer

/** A destructuring pattern, as in `[a, b] = v` or `{x, y} = v`. */
interface Destructor {

    /** The names that the pattern binds, in order; a repeated name appears each time. */
    fun names(): List<String>

    /**
     * Binds the pattern's names to the parts of [value], as bindings of kind [scope]. A value that
     * cannot be destructured takes [producer]'s value instead, or throws a TypeError without one.
     */
    suspend fun collect(value: Value?, scope: EvalScope, ctx: EvalContext, producer: Producer?)
}
