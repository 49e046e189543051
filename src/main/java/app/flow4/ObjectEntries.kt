/*
 * Declares the entry nodes of an object literal and the base type for nodes that hold them. A
 * plain entry yields its evaluated value expression, getter and setter entries yield their
 * function descriptor unchanged, and a skipped entry yields null. ObjectExpression sorts these
 * entries by type rather than by their results.
 */
package app.flow4

import app.builtins.FunctionDescriptor
import app.builtins.Value
import app.flow3.EvalContext
import app.flow3.Expr

/** A node made of entry nodes, [items], which it reads rather than evaluates one by one. */
abstract class CompositeExpr : Expr() {
    abstract val items: List<Expr>
}

/** An object literal's `key: value` entry. */
class ValueWrapper(val key: Value, val value: Expr) : Expr() {
    override suspend fun evaluate(ctx: EvalContext): Any? = value.execute(ctx)
}

/** An object literal's getter, `get name() {…}`: its [definition]. */
class ActionP(val definition: FunctionDescriptor) : Expr() {
    override suspend fun evaluate(ctx: EvalContext): Any? = definition
}

/** An object literal's setter, `set name(v) {…}`: its [definition]. */
class PairedAction(val definition: FunctionDescriptor) : Expr() {
    override suspend fun evaluate(ctx: EvalContext): Any? = definition
}

/** An object literal's entry that adds nothing. */
class SkippedEntry : Expr() {
    override suspend fun evaluate(ctx: EvalContext): Any? = null
}
