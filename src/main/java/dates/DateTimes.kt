// kotlinx-datetime's JVM pieces.
package dates

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.UtcOffset
import kotlinx.datetime.toInstant
import kotlinx.datetime.toKotlinLocalTime
import kotlinx.datetime.toKotlinUtcOffset
import kotlin.time.Instant

/** TimeZoneKt: `toInstant(dateTime, timeZone, OverloadMarker)`. */
object TimeZoneKt {
    /**
     * Converts the local date-time to an instant using the zone's offset at that moment; marker
     * plays no part in the conversion.
     */
    fun toInstant(dateTime: LocalDateTime, timeZone: TimeZone, marker: Any?): Instant = dateTime.toInstant(timeZone)
}

/** The OverloadMarker toInstant takes. */
object OverloadMarker {
    /**
     * Holds null; it only fills the marker slot of toInstant.
     */
    val value: Any? = null
}

/** DayOfWeek's entries, Monday first. */
object EntriesMappings {
    /**
     * Indexing entries gives a day: 0 is Monday and 6 is Sunday.
     */
    val entries = kotlinx.datetime.DayOfWeek.entries
}

/** UtcOffset of a java.time offset. */
fun g0_2(offset: java.time.ZoneOffset): UtcOffset = offset.toKotlinUtcOffset()

/** LocalTime of a java.time time. */
fun toKotlinLocalTime(time: java.time.LocalTime): LocalTime = time.toKotlinLocalTime()
