/*
 * Gives Compose runtime's mutable states and frame clock local names and adds thin helpers over
 * them: get and set on a float state, awaiting a frame, a Flow of state reads, and fetching the
 * clock from a coroutine context.
 */
package app.runtime

import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow

/** Compose runtime's states and frame clock under the names the merged blocks give them. */
typealias MutableValue<T> = MutableState<T>
typealias MutableFloat = MutableFloatState
typealias FrameClock = MonotonicFrameClock

/**
 * It goes through floatValue, so the Float is not boxed as it would be through a MutableState of
 * Float.
 */
fun MutableFloatState.set(value: Float) {
    floatValue = value
}

fun MutableFloatState.get(): Float = floatValue

/** Waits for the next frame and runs [onFrame] with its time in nanoseconds. */
suspend fun MonotonicFrameClock.awaitFrame(onFrame: (Long) -> Any?): Any? = withFrameNanos(onFrame)

/**
 * snapshotFlow emits only when block's result differs from the last one it emitted.
 */
object RuntimeUtils {
    /** snapshotFlow: the values [block] reads, each time the states it read change. */
    fun changes(block: () -> Any?): Flow<Any?> = snapshotFlow(block)

    /** The frame clock of [context]; an IllegalStateException when it has none. */
    fun frameClock(context: CoroutineContext): MonotonicFrameClock =
        checkNotNull(context[MonotonicFrameClock]) { "A MonotonicFrameClock is not available in this CoroutineContext." }
}
