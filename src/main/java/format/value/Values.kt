/*
 * Names kotlinx-datetime's date-time and time types and converts them, along with dates and UTC
 * offsets, to their java.time equivalents through the library's conversion functions.
 */
package format.value

import kotlinx.datetime.UtcOffset
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toJavaLocalTime
import kotlinx.datetime.toJavaZoneOffset

typealias DateTime = kotlinx.datetime.LocalDateTime

typealias Time = kotlinx.datetime.LocalTime

val DateTime.localDateTime: java.time.LocalDateTime get() = toJavaLocalDateTime()

val Time.localTime: java.time.LocalTime get() = toJavaLocalTime()

val kotlinx.datetime.LocalDate.localDate: java.time.LocalDate get() = toJavaLocalDate()

val UtcOffset.zoneOffset: java.time.ZoneOffset get() = toJavaZoneOffset()

/**
 * create passes the parts straight to kotlinx-datetime's UtcOffset function, which rejects mixed
 * signs or out-of-range parts with IllegalArgumentException.
 */
object OffsetFactory {
    /** The offset of these signed parts; null parts count as 0 (kotlinx-datetime's UtcOffset()). */
    fun create(hours: Int?, minutes: Int?, seconds: Int?): UtcOffset = kotlinx.datetime.UtcOffset(hours, minutes, seconds)
}
