// CancellableContinuationImpl is internal to kotlinx-coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package v8

import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi

typealias m_2 = CancellableContinuationImpl<Any?>

/** resumeUndispatched(dispatcher, Unit): resumes with Unit at once when already on [dispatcher]. */
@OptIn(ExperimentalCoroutinesApi::class)
fun CancellableContinuationImpl<Any?>.B(dispatcher: CoroutineDispatcher) {
    with(dispatcher) { resumeUndispatched(Unit) }
}
