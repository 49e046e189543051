/*
 * Renames kotlin.time Instant and adds epoch factories; fromEpoch(500, 2) is 2 seconds plus 500
 * nanoseconds past the epoch.
 */
package time

import kotlin.time.Instant

typealias Timestamp = Instant

/** Instant.fromEpochSeconds(seconds, nanos): takes the nanoseconds first, as its caller passes them. */
fun Instant.Companion.fromEpoch(nanos: Int, seconds: Long): Instant = fromEpochSeconds(seconds, nanos)

/** Instant.fromEpochMilliseconds */
fun Instant.Companion.fromEpochMillis(millis: Long): Instant = fromEpochMilliseconds(millis)
