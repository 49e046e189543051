/*
 * Lets code holding a bare continuation take the mutex lock through callSuspend.
 */
package sync

import coroutines.callSuspend
import kotlinx.coroutines.sync.Mutex

typealias a_2 = Mutex

/** lock(), with the caller's continuation passed by hand. */
fun Mutex.d(continuation: coroutines.Continuation): Any? = continuation.callSuspend { lock() }
