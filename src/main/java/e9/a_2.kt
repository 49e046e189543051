package e9

import a8.callSuspend
import kotlinx.coroutines.sync.Mutex

typealias a_2 = Mutex

/** lock(), with the caller's continuation passed by hand. */
fun Mutex.d(continuation: a8.Continuation): Any? = continuation.callSuspend { lock() }
