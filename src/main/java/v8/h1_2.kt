// CancellableContinuationImpl is internal to kotlinx-coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package v8

import kotlinx.coroutines.CancellableContinuationImpl

/** kotlinx-coroutines' Job. */
typealias h1_2 = kotlinx.coroutines.Job

/** A cancellable continuation over [delegate] in [resumeMode] (the R8 argument order). */
fun m_2(resumeMode: Int, delegate: kotlin.coroutines.Continuation<Any?>): CancellableContinuationImpl<Any?> =
    CancellableContinuationImpl(delegate, resumeMode)
