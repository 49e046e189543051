/*
 * Names kotlinx-coroutines' Mutex and adds one-letter lock and unlock extensions.
 */
package sync

/** kotlinx-coroutines' Mutex: `d` = lock, `f` = unlock. */
typealias Mutex = kotlinx.coroutines.sync.Mutex

fun Mutex(): kotlinx.coroutines.sync.Mutex = kotlinx.coroutines.sync.Mutex()

suspend fun kotlinx.coroutines.sync.Mutex.d() = lock()

fun kotlinx.coroutines.sync.Mutex.f(owner: Any?) = unlock(owner)
