// CancellableContinuationImpl is internal to kotlinx-coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Fixes the element type to Any?, so the internal continuation class can be named without
 * generics.
 */
typealias CancellableContinuationImpl = kotlinx.coroutines.CancellableContinuationImpl<Any?>

/** A cancellable continuation over [delegate] in [resumeMode] (the R8 argument order). */
fun CancellableContinuationImpl(resumeMode: Int, delegate: kotlin.coroutines.Continuation<Any?>): CancellableContinuationImpl =
    kotlinx.coroutines.CancellableContinuationImpl(delegate, resumeMode)

/** resumeUndispatched(dispatcher, Unit): resumes with Unit at once when already on [dispatcher]. */
@OptIn(ExperimentalCoroutinesApi::class)
fun kotlinx.coroutines.CancellableContinuationImpl<Any?>.B(dispatcher: CoroutineDispatcher) {
    // resumeUndispatched is declared as an extension on CoroutineDispatcher inside
    // CancellableContinuation, so it is reached through with(dispatcher). It resumes in the
    // caller's frame without dispatching, so the caller must already be running on dispatcher.
    with(dispatcher) { resumeUndispatched(Unit) }
}
