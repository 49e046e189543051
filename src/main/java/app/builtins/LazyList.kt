/*
 * Memoizes a suspend list source. The first call to resolveLazy runs the source, and later calls
 * reuse that list even when given a different context.
 */
package app.builtins

import app.flow3.EvalContext

/** A list of values computed by [source] when first asked for, then kept. */
class LazyList(private val source: suspend (EvalContext) -> List<Value?>) {
    private var items: List<Value?>? = null

    /** The items, computed in [ctx] on the first call. */
    suspend fun resolveLazy(ctx: EvalContext): List<Value?> = items ?: source(ctx).also { items = it }
}
