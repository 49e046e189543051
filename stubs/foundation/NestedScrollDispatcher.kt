// Stand-in for Compose UI's NestedScrollDispatcher as the Java frames call it: d and e are
// dispatchPostFling and dispatchPreFling. The real members take Velocity and have mangled JVM names that the Java
// frames in app/continuation cannot call, so these take and return velocities packed in a Long.
package foundation

import androidx.compose.ui.unit.Velocity

class NestedScrollDispatcher(
    val dispatcher: androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher =
        androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher()
) {

    /** dispatchPostFling: what the parents consume of [available] after this node consumed [consumed]. */
    suspend fun d(consumed: Long, available: Long): Long =
        packVelocity(dispatcher.dispatchPostFling(unpackVelocity(consumed), unpackVelocity(available)))

    /** dispatchPreFling: what the parents consume of [available] before this node flings. */
    suspend fun e(available: Long): Long = packVelocity(dispatcher.dispatchPreFling(unpackVelocity(available)))
}

/** The Long that Velocity packs its x (high 32 bits) and y (low 32 bits) floats into. */
fun packVelocity(velocity: Velocity): Long =
    (velocity.x.toRawBits().toLong() shl 32) or (velocity.y.toRawBits().toLong() and 0xffffffffL)

/** The Velocity that [packed] holds, as [packVelocity] packs it. */
fun unpackVelocity(packed: Long): Velocity =
    Velocity(Float.fromBits((packed shr 32).toInt()), Float.fromBits((packed and 0xffffffffL).toInt()))
