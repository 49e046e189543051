/*
 * Holds the mutable field sets that carry dates, times, year-months and offsets between
 * kotlinx-datetime values and DateTimeComponents. Each set copies its nullable fields into
 * components before formatting and reads them back after parsing. Its to-value methods then build
 * the value, failing on any required field that is still null. ImportState keeps a date part and a
 * time part and forwards each call to both. The factory properties are getters, so every read
 * yields a new empty set.
 */
package format

import format.intermediate.Intermediate
import format.core.FormatList
import kotlinx.datetime.LocalTime
import kotlinx.datetime.LocalDate
import kotlinx.datetime.YearMonth
import kotlinx.datetime.format.DateTimeComponents

/** Hour, minute, second and nanosecond of a time, each null until known (kotlinx-datetime's IncompleteLocalTime). */
class TimeIntermediate(
    var hour: Int? = null,
    var minute: Int? = null,
    var second: Int? = null,
    var nanosecond: Int? = null,
) : Intermediate {
    /**
     * Fills all four fields from a complete time, so none is null afterwards.
     */
    fun populateFrom(value: LocalTime) {
        hour = value.hour
        minute = value.minute
        second = value.second
        nanosecond = value.nanosecond
    }

    /** The time; a missing second or nanosecond counts as 0, a missing hour or minute throws. */
    fun toTime(): LocalTime = LocalTime(requireParsed(hour, "hour"), requireParsed(minute, "minute"), second ?: 0, nanosecond ?: 0)

    override fun copyTo(components: DateTimeComponents) {
        // Null fields are copied as null too, which clears any value the components already held
        // for that field.
        components.hour = hour
        components.minute = minute
        components.second = second
        components.nanosecond = nanosecond
    }

    override fun populateFrom(components: DateTimeComponents) {
        // A field the format did not parse comes back null; a format of hour and minute only
        // leaves second and nanosecond null, which toTime then treats as 0.
        hour = components.hour
        minute = components.minute
        second = components.second
        nanosecond = components.nanosecond
    }
}

/** Year, month and day of a date, each null until known (kotlinx-datetime's IncompleteLocalDate). */
class DateIntermediate(var year: Int? = null, var monthNumber: Int? = null, var day: Int? = null) : Intermediate {
    fun populateFrom(value: LocalDate) {
        year = value.year
        // Month is an enum, so its zero-based ordinal plus 1 gives the month number: MARCH has
        // ordinal 2 and becomes 3.
        monthNumber = value.month.ordinal + 1
        day = value.day
    }

    /**
     * A year-month has no day, so day keeps what it held; on a fresh set it stays null, which only
     * toDate would reject.
     */
    fun populateFrom(value: YearMonth) {
        year = value.year
        monthNumber = value.month.ordinal + 1
    }

    /**
     * Throws IllegalArgumentException if any field is null; out-of-range values such as month 13
     * are left for LocalDate's constructor to reject.
     */
    fun toDate(): LocalDate = LocalDate(requireParsed(year, "year"), requireParsed(monthNumber, "monthNumber"), requireParsed(day, "day"))

    /**
     * day is not read here, so a parsed year-month needs only year and month.
     */
    fun toYearMonth(): YearMonth = YearMonth(requireParsed(year, "year"), requireParsed(monthNumber, "monthNumber"))

    override fun copyTo(components: DateTimeComponents) {
        components.year = year
        components.monthNumber = monthNumber
        components.day = day
    }

    override fun populateFrom(components: DateTimeComponents) {
        year = components.year
        monthNumber = components.monthNumber
        day = components.day
    }
}

/** A date part and a time part, kept apart (kotlinx-datetime's IncompleteLocalDateTime). */
class ImportState(val date: DateIntermediate = DateIntermediate(), val time: TimeIntermediate = TimeIntermediate()) : Intermediate {
    /**
     * The date and time parts write disjoint component fields, so the order of the two calls does
     * not change the result.
     */
    override fun copyTo(components: DateTimeComponents) {
        date.copyTo(components)
        time.copyTo(components)
    }

    override fun populateFrom(components: DateTimeComponents) {
        date.populateFrom(components)
        time.populateFrom(components)
    }
}

/** An offset as a sign flag plus unsigned hours, minutes and seconds (kotlinx-datetime's IncompleteUtcOffset). */
class OffsetIntermediate(var negative: Boolean?, var hours: Int?, var minutes: Int?, var seconds: Int?) : Intermediate {
    /**
     * The sign is a separate flag and the parts are unsigned: an offset of -05:30 is negative =
     * true, hours 5, minutes 30.
     */
    override fun copyTo(components: DateTimeComponents) {
        components.offsetIsNegative = negative
        components.offsetHours = hours
        components.offsetMinutesOfHour = minutes
        components.offsetSecondsOfMinute = seconds
    }

    override fun populateFrom(components: DateTimeComponents) {
        negative = components.offsetIsNegative
        hours = components.offsetHours
        minutes = components.offsetMinutesOfHour
        seconds = components.offsetSecondsOfMinute
    }
}

/**
 * A getter, so each read builds a new ImportState with fresh date and time parts rather than
 * handing out one shared mutable set.
 */
val DateTimeIntermediateFactory: Intermediate get() = ImportState()

val TimeIntermediateFactory: Intermediate get() = TimeIntermediate()

val UtcOffsetIntermediateFactory: Intermediate get() = OffsetIntermediate(null, null, null, null)

/**
 * Year-months reuse the date set and leave its day field unused.
 */
val YearMonthIntermediateFactory: Intermediate get() = DateIntermediate()

/** How many digits of the second's fraction a format writes at least and reads at most. */
class FractionFormatState(val minLength: Int = 1, val maxLength: Int = 9)

/** A year and a month joined by '-' (kotlinx-datetime's YearMonthFormat), built by [YearMonthFormatBuilder]. */
class DashedFormat(override val formats: FormatList) : AbstractDateTimeFormat<YearMonth>() {
    override val intermediateFactory: Intermediate get() = YearMonthIntermediateFactory

    override fun toIntermediate(value: YearMonth): Intermediate = DateIntermediate().apply { populateFrom(value) }

    // The cast holds for anything built by intermediateFactory; any other kind of Intermediate
    // throws ClassCastException.
    override fun fromIntermediate(intermediate: Intermediate): YearMonth = (intermediate as DateIntermediate).toYearMonth()
}
