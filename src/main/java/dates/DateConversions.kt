package dates

import kotlin.time.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/** Date texts. */
object DateConversions {
    /** [instant] as the ISO local date and time in [timeZone], e.g. "2024-05-01T12:30". */
    fun format(instant: Instant, timeZone: TimeZone): String = instant.toLocalDateTime(timeZone).toString()
}
