package app.continuation

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import foundation.packVelocity
import foundation.unpackVelocity

/**
 * The fling half of a nested-scroll node (Compose UI's NestedScrollNode.onPreFling/onPostFling),
 * with velocities packed in a Long (x in the high 32 bits) so that the Java frames can re-enter it.
 */
class TimedCalls(val connection: NestedScrollConnection) {

    /** onPostFling: how much of [available] the connection consumes after [consumed] was used. */
    suspend fun awaitRange(consumed: Long, available: Long): Long =
        packVelocity(connection.onPostFling(unpackVelocity(consumed), unpackVelocity(available)))

    /** onPreFling: how much of [available] the connection consumes before the child flings. */
    suspend fun awaitSingle(available: Long): Long = packVelocity(connection.onPreFling(unpackVelocity(available)))
}
