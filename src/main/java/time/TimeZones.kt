package time

import kotlinx.datetime.TimeZone

/** Time zones. */
object TimeZones {
    /** The system's time zone. */
    val DEFAULT: TimeZone = TimeZone.currentSystemDefault()
}
