package v8

import kotlinx.coroutines.CompletableDeferred

/** kotlinx-coroutines' CompletableDeferred: `j0` = complete, `x0` = completeExceptionally. */
typealias t_2<T> = CompletableDeferred<T>

fun <T> t_2(): CompletableDeferred<T> = CompletableDeferred()

fun <T> CompletableDeferred<T>.j0(value: T): Boolean = complete(value)

fun CompletableDeferred<*>.x0(exception: Throwable): Boolean = completeExceptionally(exception)
