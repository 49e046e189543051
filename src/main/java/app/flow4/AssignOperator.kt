// Declared so that AppHelpers.kt compiles; the engine issue gives it its behaviour.
package app.flow4

import app.builtins.Undefined
import app.builtins.Value
import app.flow3.EvalContext
import app.flow3.EvalScope
import app.flow3.Expr

/** Performs the assignment `name = value`, or `target.name = value` when there is a target. */
open class AssignOperator {

    /**
     * Assigns [value], combined first with the current value by [merge] when there is one (as
     * `+=` does), and gives the assigned value. Nothing is stored yet.
     */
    open suspend fun apply(
        scope: EvalScope?,
        name: String,
        target: Expr?,
        value: Value?,
        merge: (suspend EvalContext.(Value?, Value?) -> Value?)?,
        ctx: EvalContext,
    ): Value = value ?: Undefined
}
