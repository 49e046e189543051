// kotlin.time's Duration helpers.
package dates

import kotlin.time.Duration
import kotlin.time.toDuration

/**
 * Alias for kotlin.time's DurationUnit.
 */
typealias DurationUnit = kotlin.time.DurationUnit

object DurationKt {
    /**
     * For example, 3 with SECONDS gives a Duration whose inWholeMilliseconds is 3000.
     */
    fun toDuration(value: Int, unit: DurationUnit): Duration = value.toDuration(unit)
}

object Durations {
    /** The whole milliseconds of [duration]. */
    fun inWholeMilliseconds(duration: Duration): Long = duration.inWholeMilliseconds
}
