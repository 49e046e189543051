/*
 * Bridges coroutine calls for code that passes continuations by hand or keeps scopes in untyped
 * slots. launch unwraps a nullable scope before calling Builders.launch. withContext and await
 * start the real suspending call on the given continuation through callSuspend, so they return the
 * result or COROUTINE_SUSPENDED. coroutineScope is the plain suspending form.
 */
package coroutines

import coroutines.callSuspend
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineStart

/** kotlinx-coroutines' types. */
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope

typealias Job = kotlinx.coroutines.Job

/**
 * Star-projected, so a Deferred of any result type fits.
 */
typealias Deferred = kotlinx.coroutines.Deferred<*>

/** Job's context key. */
object JobKey {
    // JvmField exposes Key as a plain static field; Job's companion object is itself the context
    // key.
    @JvmField
    val Key: CoroutineContext.Key<kotlinx.coroutines.Job> = kotlinx.coroutines.Job
}

/** launch from a scope kept in an untyped slot; the scope must be there. */
fun Builders.launch(
    scope: kotlinx.coroutines.CoroutineScope?,
    context: CoroutineContext?,
    start: CoroutineStart?,
    block: suspend kotlinx.coroutines.CoroutineScope.() -> kotlin.Unit,
    mask: Int,
): kotlinx.coroutines.Job = launch(scope!!, context, start, block, mask)

/** withContext(context, block) with the caller's continuation passed by hand. */
fun Builders.withContext(
    context: CoroutineContext,
    block: suspend kotlinx.coroutines.CoroutineScope.() -> Any?,
    continuation: coroutines.Continuation,
): Any? = continuation.callSuspend { kotlinx.coroutines.withContext(context, block) }

/** coroutineScope(block): runs [block] in a child scope and waits for all it launches. */
suspend fun Builders.coroutineScope(block: suspend kotlinx.coroutines.CoroutineScope.() -> Any?): Any? = kotlinx.coroutines.coroutineScope(block)

/** Deferred.await with the caller's continuation passed by hand. */
fun kotlinx.coroutines.Deferred<*>.await(continuation: coroutines.Continuation): Any? = continuation.callSuspend { await() }
