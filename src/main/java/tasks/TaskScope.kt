/*
 * Aliases CoroutineScope and exposes two reads: a scope's coroutine context and, from any context,
 * whether its job is active.
 */
package tasks

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

typealias TaskScope = CoroutineScope

/** The scope's coroutine context. */
fun CoroutineScope.currentContext(): CoroutineContext = coroutineContext

/** A coroutine context's job state. */
object TaskState {
    /** Whether the context's job is still active (true with no job). */
    fun isActive(context: CoroutineContext): Boolean = context.isActive
}
