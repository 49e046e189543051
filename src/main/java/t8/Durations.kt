// kotlin.time's Duration helpers under the shrunk build's names.
package t8

import kotlin.time.Duration
import kotlin.time.toDuration

typealias c_2 = kotlin.time.DurationUnit

object f_2 {
    fun n(value: Int, unit: c_2): Duration = value.toDuration(unit)
}

object a_2 {
    /** The whole milliseconds of [duration]. */
    fun c(duration: Duration): Long = duration.inWholeMilliseconds
}
