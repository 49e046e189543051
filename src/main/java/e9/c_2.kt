package e9

import kotlinx.coroutines.sync.Mutex

/** kotlinx-coroutines' Mutex: `d` = lock, `f` = unlock. */
typealias c_2 = Mutex

fun c_2(): Mutex = Mutex()

suspend fun Mutex.d() = lock()

fun Mutex.f(owner: Any?) = unlock(owner)
