/*
 * Wraps a coroutine Mutex for callers that pass continuations by hand.
 */
package locks

import coroutines.callSuspend
import kotlinx.coroutines.sync.Mutex

/** kotlinx-coroutines' Mutex, locked by a caller that passes its continuation by hand. */
open class Lock(@JvmField val mutex: Mutex = Mutex()) {
    /** lock(): suspends until the mutex is free, then holds it. */
    fun lock(continuation: coroutines.Continuation): Any? = continuation.callSuspend { mutex.lock() }

    /**
     * Mutex.unlock throws IllegalStateException when the mutex is not locked or is held by a
     * different owner. lock takes the mutex with no owner, so a matching unlock passes null.
     */
    fun unlock(owner: Any?) = mutex.unlock(owner)
}

typealias SimpleLock = Lock
