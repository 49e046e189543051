// kotlinx-datetime's JVM pieces under the shrunk build's names.
package g9

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.UtcOffset
import kotlinx.datetime.toInstant
import kotlinx.datetime.toKotlinLocalTime
import kotlinx.datetime.toKotlinUtcOffset
import kotlin.time.Instant

/** TimeZoneKt: `toInstant(dateTime, timeZone, OverloadMarker)`. */
object d0_2 {
    fun h(dateTime: LocalDateTime, timeZone: TimeZone, marker: Any?): Instant = dateTime.toInstant(timeZone)
}

/** The OverloadMarker toInstant takes. */
object a0_2 {
    val a: Any? = null
}

/** DayOfWeek's entries, Monday first. */
object l_2 {
    val b = kotlinx.datetime.DayOfWeek.entries
}

/** UtcOffset of a java.time offset. */
fun g0_2(offset: java.time.ZoneOffset): UtcOffset = offset.toKotlinUtcOffset()

/** LocalTime of a java.time time. */
fun y_2(time: java.time.LocalTime): LocalTime = time.toKotlinLocalTime()
