/*
 * Builds a coroutine body that collects session.states and passes each emitted state, in order, to
 * state.update. The body ends only when the flow completes or the coroutine is cancelled.
 */
package app.compose.lambda

import kotlinx.coroutines.CoroutineScope
import session.SharedSession

/** Holds the latest state of a session. */
fun interface SessionState {
    fun update(state: Any?)
}

/** Keeps [state] at [session]'s latest state until cancelled ([kind] 0). */
fun SessionStateCollectLambda(
    session: SharedSession,
    state: SessionState,
    completion: Any?,
    kind: Int,
): suspend CoroutineScope.() -> Unit = {
    session.states.collect { state.update(it) }
}
