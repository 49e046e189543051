/*
 * A factory and short-named completers for kotlinx-coroutines' CompletableDeferred.
 */
package coroutines

/** kotlinx-coroutines' CompletableDeferred: `j0` = complete, `x0` = completeExceptionally. */
typealias CompletableDeferred<T> = kotlinx.coroutines.CompletableDeferred<T>

fun <T> CompletableDeferred(): CompletableDeferred<T> = kotlinx.coroutines.CompletableDeferred()

/**
 * Returns false if the deferred was already completed, and the value is then dropped; x0 behaves
 * the same way.
 */
fun <T> CompletableDeferred<T>.j0(value: T): Boolean = complete(value)

fun CompletableDeferred<*>.x0(exception: Throwable): Boolean = completeExceptionally(exception)
