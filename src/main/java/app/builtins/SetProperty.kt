/*
 * Stores a property only when the receiver is a Reader; for any other value the assignment has no
 * effect and raises nothing.
 */
package app.builtins

import app.flow3.EvalContext

/** Assigns [value] to property [key], as `obj[key] = value` does: only objects keep it. */
suspend fun Value.setProperty(key: Value, value: Value?, ctx: EvalContext) {
    if (this is Reader) assignProperty(key, value, ctx)
}
