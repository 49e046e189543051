/*
 * Converts DateTime values to and from the shared intermediate form. Formatting fills an
 * ImportState's date and time parts separately, and parsing rebuilds each part and joins them into
 * one LocalDateTime.
 */
package format

import format.core.FormatList
import format.intermediate.Intermediate
import format.value.DateTime
import format.value.Time
import format.value.localDate
import format.value.localDateTime
import format.value.localTime
import java.time.LocalDateTime

class DateTimeFormat(override val formats: FormatList) : AbstractDateTimeFormat<DateTime>() {
    override val intermediateFactory: Intermediate get() = DateTimeIntermediateFactory

    override fun toIntermediate(value: DateTime): Intermediate =
        ImportState().apply {
            date.populateFrom(value.date)
            time.populateFrom(Time(value.localDateTime.toLocalTime()))
        }

    override fun fromIntermediate(intermediate: Intermediate): DateTime {
        // The cast throws ClassCastException for any Intermediate that is not an ImportState.
        intermediate as ImportState
        return DateTime(LocalDateTime.of(intermediate.date.toDate().localDate, intermediate.time.toTime().localTime))
    }
}
