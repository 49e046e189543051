/*
 * Wraps kotlinx.coroutines job and scope calls for callers that pass continuations by hand. The
 * block arguments are untyped and cast unchecked to suspend scope lambdas. runScoped returns only
 * after every child the block starts has finished. withTimeLimit cancels the block when time runs
 * out and gives null instead of throwing.
 */
package jobs

import coroutines.callSuspend
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.withTimeoutOrNull

/** Job helpers with the caller's continuation passed by hand. */
object Jobs {
    /** The context's job; throws when it has none. */
    fun jobOf(context: CoroutineContext): kotlinx.coroutines.Job = context.job

    /**
     * Cancels the job, then suspends until it has finished, so its cleanup has run before this
     * returns.
     */
    fun cancelAndAwait(job: kotlinx.coroutines.Job, continuation: coroutines.Continuation): Any? =
        continuation.callSuspend { job.cancelAndJoin() }

    /** coroutineScope(block). */
    @Suppress("UNCHECKED_CAST")
    fun runScoped(block: Any?, continuation: coroutines.Continuation): Any? =
        continuation.callSuspend { coroutineScope(block as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) }

    /** withTimeoutOrNull(millis, block): the block's result, or null when it takes longer. */
    @Suppress("UNCHECKED_CAST")
    fun withTimeLimit(millis: Long, block: Any?, continuation: coroutines.Continuation): Any? =
        continuation.callSuspend { withTimeoutOrNull(millis, block as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) }
}
