/*
 * Carries out plain and compound assignment to a variable or to a member of an evaluated host,
 * giving back the stored value.
 */
package app.flow4

import app.builtins.Value
import app.flow3.EvalContext
import app.flow3.EvalScope
import app.flow3.Expr
import app.flow3.toJsString

/** Performs the assignment `name = value`, or `target.name = value` when there is a target. */
open class AssignOperator {

    /**
     * Assigns [value], combined first with the current value by [merge] when there is one (as
     * `+=` does), and gives the assigned value. A [scope] declares the variable with that kind.
     */
    open suspend fun apply(
        scope: EvalScope?,
        name: String,
        target: Expr?,
        value: Value?,
        merge: (suspend EvalContext.(Value?, Value?) -> Value?)?,
        ctx: EvalContext,
    ): Value? {
        val key = name.toJsString()
        // The target expression runs once, and its host is used for both the read and the write.
        val host = target?.execute(ctx)
        // The current value is read only for compound assignment, so a plain = never looks the
        // name or member up first.
        val current = if (merge == null) null else if (target == null) ctx[key] else getMember(host, key, ctx)
        val result = if (merge != null) merge(ctx, current, value) else value
        if (target == null) ctx.setVariable(key, result, scope) else setMember(host, key, result, ctx)
        return result
    }
}
