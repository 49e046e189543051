/*
 * Takes the monotonic frame clock from a coroutine context and wraps it. Callers can then suspend
 * until the next frame and compute a result from that frame's time in nanoseconds.
 */
package frames

import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.monotonicFrameClock
import kotlin.coroutines.CoroutineContext

/** A coroutine context's frame clock. */
object FrameClocks {
    /**
     * monotonicFrameClock throws IllegalStateException when the context has no MonotonicFrameClock
     * element.
     */
    @OptIn(ExperimentalComposeApi::class)
    fun clockOf(context: CoroutineContext): FrameClock = FrameClock(context.monotonicFrameClock)
}

/** Waits for frames of [clock]. */
class FrameClock(val clock: MonotonicFrameClock) {
    /** Suspends until the next frame, then runs [callback] with its time in nanoseconds. */
    suspend fun <R> awaitFrame(callback: (Long) -> R): R = clock.withFrameNanos(callback)
}
