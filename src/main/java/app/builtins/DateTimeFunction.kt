/*
 * Serves a family of date builtins plus two checks on the receiver from one suspend-lambda class,
 * with index choosing the behaviour. invoke builds a fresh instance that carries the same index,
 * the caller's continuation and the EvalContext. It then runs that instance's invokeSuspend at
 * once and returns what it yields. For indexes 0 to 26, invokeSuspend takes the date value from
 * the context through DateStringHelpers.asJsDate and boxes one field as a JS number or string.
 * Index 27 unwraps a numeric this value, and every other index tests for an open Reader.
 */
package app.builtins

import coroutines.SuspendLambda
import functions.SuspendFunction3
import app.flow3.EvalContext
import app.flow3.ValueConstructors
import java.time.Instant
import kotlin.coroutines.Continuation
import app.kotlin.results.DateStringHelpers

/**
 * index is fixed when the object is built and selects the branch in both invoke and invokeSuspend;
 * every instance that invoke creates gets arity 3 and the caller's continuation as its completion.
 */
class DateTimeFunction(
    arity: Int,
    completion: Continuation<Any?>?,
    val index: Int
) : SuspendLambda(arity, completion), SuspendFunction3 {

    /**
     * invoke writes this on each new instance just before invokeSuspend runs, and every
     * invokeSuspend branch reads it; calling invokeSuspend on an instance whose runtime was never
     * set throws UninitializedPropertyAccessException.
     */
    lateinit var runtime: EvalContext

    @Suppress("UNCHECKED_CAST")
    override fun invoke(runtime: Any?, list: Any?, completion: Any?): Any? {
        val context = runtime as EvalContext
        val continuation = completion as Continuation<Any?>
        // Indexes 0 to 27 are copied unchanged into the new instance, and any other index,
        // negatives included, becomes 28, so 40 and -1 both end in invokeSuspend's last branch.
        // Because each call builds a new object, this instance's runtime is never written, and two
        // calls with different contexts never share one field.
        return when (index) {
            0 -> {
                val lambda = DateTimeFunction(3, continuation, 0)
                lambda.runtime = context
                // invokeSuspend runs synchronously on the new object and its return value goes
                // straight back as invoke's result; the continuation is only handed to the
                // constructor.
                lambda.invokeSuspend(Unit)
            }
            1 -> {
                val lambda = DateTimeFunction(3, continuation, 1)
                lambda.runtime = context
                lambda.invokeSuspend(Unit)
            }
            2 -> {
                val lambda = DateTimeFunction(3, continuation, 2)
                lambda.runtime = context
                lambda.invokeSuspend(Unit)
            }
            3 -> {
                val lambda = DateTimeFunction(3, continuation, 3)
                lambda.runtime = context
                lambda.invokeSuspend(Unit)
            }
            4 -> {
                val lambda = DateTimeFunction(3, continuation, 4)
                lambda.runtime = context
                lambda.invokeSuspend(Unit)
            }
            5 -> {
                val lambda = DateTimeFunction(3, continuation, 5)
                lambda.runtime = context
                lambda.invokeSuspend(Unit)
            }
            6 -> {
                val lambda = DateTimeFunction(3, continuation, 6)
                lambda.runtime = context
                lambda.invokeSuspend(Unit)
            }
            7 -> {
                val lambda = DateTimeFunction(3, continuation, 7)
                lambda.runtime = context
                lambda.invokeSuspend(Unit)
            }
            8 -> {
                val lambda = DateTimeFunction(3, continuation, 8)
                lambda.runtime = context
                lambda.invokeSuspend(Unit)
            }
            9 -> {
                val lambda = DateTimeFunction(3, continuation, 9)
                lambda.runtime = context
                lambda.invokeSuspend(Unit)
            }
            10 -> {
                val lambda = DateTimeFunction(3, continuation, 10)
                lambda.runtime = context
                lambda.invokeSuspend(Unit)
            }
            11 -> {
                val lambda = DateTimeFunction(3, continuation, 11)
                lambda.runtime = context
                lambda.invokeSuspend(Unit)
            }
            12 -> {
                val lambda = DateTimeFunction(3, continuation, 12)
                lambda.runtime = context
                lambda.invokeSuspend(Unit)
            }
            13 -> {
                val lambda = DateTimeFunction(3, continuation, 13)
                lambda.runtime = context
                lambda.invokeSuspend(Unit)
            }
            14 -> {
                val lambda = DateTimeFunction(3, continuation, 14)
                lambda.runtime = context
                lambda.invokeSuspend(Unit)
            }
            15 -> {
                val lambda = DateTimeFunction(3, continuation, 15)
                lambda.runtime = context
                lambda.invokeSuspend(Unit)
            }
            16 -> {
                val lambda = DateTimeFunction(3, continuation, 16)
                lambda.runtime = context
                lambda.invokeSuspend(Unit)
            }
            17 -> {
                val lambda = DateTimeFunction(3, continuation, 17)
                lambda.runtime = context
                lambda.invokeSuspend(Unit)
            }
            18 -> {
                val lambda = DateTimeFunction(3, continuation, 18)
                lambda.runtime = context
                lambda.invokeSuspend(Unit)
            }
            19 -> {
                val lambda = DateTimeFunction(3, continuation, 19)
                lambda.runtime = context
                lambda.invokeSuspend(Unit)
            }
            20 -> {
                val lambda = DateTimeFunction(3, continuation, 20)
                lambda.runtime = context
                lambda.invokeSuspend(Unit)
            }
            21 -> {
                val lambda = DateTimeFunction(3, continuation, 21)
                lambda.runtime = context
                lambda.invokeSuspend(Unit)
            }
            22 -> {
                val lambda = DateTimeFunction(3, continuation, 22)
                lambda.runtime = context
                lambda.invokeSuspend(Unit)
            }
            23 -> {
                val lambda = DateTimeFunction(3, continuation, 23)
                lambda.runtime = context
                lambda.invokeSuspend(Unit)
            }
            24 -> {
                val lambda = DateTimeFunction(3, continuation, 24)
                lambda.runtime = context
                lambda.invokeSuspend(Unit)
            }
            25 -> {
                val lambda = DateTimeFunction(3, continuation, 25)
                lambda.runtime = context
                lambda.invokeSuspend(Unit)
            }
            26 -> {
                val lambda = DateTimeFunction(3, continuation, 26)
                lambda.runtime = context
                lambda.invokeSuspend(Unit)
            }
            27 -> {
                val lambda = DateTimeFunction(3, continuation, 27)
                lambda.runtime = context
                lambda.invokeSuspend(Unit)
            }
            else -> {
                val lambda = DateTimeFunction(3, continuation, 28)
                lambda.runtime = context
                lambda.invokeSuspend(Unit)
            }
        }
    }

    /**
     * Each body passes result to DateStringHelpers.throwOnFailure before anything else. Indexes 0 to
     * 9 read utcDateTime(), 10 to 26 read dateTime, and 27 and above read thisValue.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Several branches repeat another's code: 0 and 20 compute the same number and 12 and 13
        // the same string, and 14 with 15, 16 with 19 and 17 with 21 also match. A change to one
        // branch of a pair leaves its twin as it was.
        return when (index) {
            0 -> {
                DateStringHelpers.throwOnFailure(result)
                // Case 0 reads dateTime and timeZone rather than utcDateTime(), converts them with
                // TimeZoneKt.toInstant, and boxes what instant.a() returns as a JS number.
                val dateValue = DateStringHelpers.asJsDate(this.runtime)
                val instant = dates.TimeZoneKt.toInstant(dateValue.dateTime, dateValue.timeZone, dates.OverloadMarker.value)
                val epochMilli = instant.a()
                ValueConstructors.toJsNumber(epochMilli)
            }
            1 -> {
                DateStringHelpers.throwOnFailure(result)
                val time = DateStringHelpers.asJsDate(this.runtime).timeZone
                val dateValue = DateStringHelpers.asJsDate(this.runtime)
                val instant = dates.TimeZoneKt.toInstant(dateValue.dateTime, dateValue.timeZone, dates.OverloadMarker.value)
                // instant.a and instant.b go to Instant.ofEpochSecond as epoch seconds and
                // nanosecond adjustment, and getOffset returns the offset in force at that moment,
                // so in a zone with daylight saving a summer date and a winter date give different
                // offsets.
                val offset = time.a.rules.getOffset(Instant.ofEpochSecond(instant.a, instant.b))
                dates.g0_2(offset)
                // JS counts UTC minus local time, truncated toward zero: +05:30 (19800 seconds)
                // gives -330; -03:30 gives 210.
                val minutes = -offset.totalSeconds / 60
                DateNumbers.boxInt(minutes)
            }
            2 -> {
                DateStringHelpers.throwOnFailure(result)
                // Day of the month in UTC, 1 to 31, boxed with no shift.
                DateNumbers.boxInt(DateStringHelpers.asJsDate(this.runtime).utcDateTime().a.dayOfMonth)
            }
            3 -> {
                DateStringHelpers.throwOnFailure(result)
                val day = DateStringHelpers.asJsDate(this.runtime).utcDateTime().a.dayOfWeek
                // java.time numbers Monday 1 to Sunday 7. The entry at value - 1 supplies an
                // ordinal, one is added to it, and % 7 turns a 7 into 0. With entries in
                // Monday-first order, Sunday gives index 6, ordinal 6, then 7 % 7 = 0, while
                // Wednesday gives 3, so the week runs from Sunday 0 to Saturday 6.
                val dayOrdinal = dates.EntriesMappings.entries[day.value - 1].ordinal + 1
                DateNumbers.boxInt(dayOrdinal % 7)
            }
            4 -> {
                DateStringHelpers.throwOnFailure(result)
                DateNumbers.boxInt(DateStringHelpers.asJsDate(this.runtime).utcDateTime().a.year)
            }
            5 -> {
                DateStringHelpers.throwOnFailure(result)
                // Hour of the day in UTC, 0 to 23.
                DateNumbers.boxInt(DateStringHelpers.asJsDate(this.runtime).utcDateTime().a.hour)
            }
            6 -> {
                DateStringHelpers.throwOnFailure(result)
                val nanos = DateStringHelpers.asJsDate(this.runtime).utcDateTime().a.nano
                // The nano-of-second field becomes a Duration so it can be cut to whole
                // milliseconds. 123456789 nanoseconds gives 123, and the sub-millisecond part is
                // dropped, not rounded.
                val time = dates.DurationKt.toDuration(nanos, dates.DurationUnit.NANOSECONDS)
                val seconds = dates.Durations.inWholeMilliseconds(time)
                ValueConstructors.toJsNumber(seconds)
            }
            7 -> {
                DateStringHelpers.throwOnFailure(result)
                DateNumbers.boxInt(DateStringHelpers.asJsDate(this.runtime).utcDateTime().a.minute)
            }
            8 -> {
                DateStringHelpers.throwOnFailure(result)
                val month = DateStringHelpers.asJsDate(this.runtime).utcDateTime().a.month
                // The month passes through KeyEventStatics.f0 and then MonthIndex.F before boxing;
                // case 25 applies the same chain to dateTime's month.
                DateNumbers.boxInt(dates.MonthIndex.F(platform.KeyEventStatics.f0(month)))
            }
            9 -> {
                DateStringHelpers.throwOnFailure(result)
                // Whole seconds in UTC, 0 to 59; the millisecond part comes from case 6.
                DateNumbers.boxInt(DateStringHelpers.asJsDate(this.runtime).utcDateTime().a.second)
            }
            10 -> {
                DateStringHelpers.throwOnFailure(result)
                // Case 10 differs from case 2 whenever dateTime and utcDateTime() hold different
                // calendar days.
                DateNumbers.boxInt(DateStringHelpers.asJsDate(this.runtime).dateTime.a.dayOfMonth)
            }
            11 -> {
                DateStringHelpers.throwOnFailure(result)
                val day = DateStringHelpers.asJsDate(this.runtime).dateTime.a.dayOfWeek
                // Same Sunday-to-0 mapping as case 3, taken from dateTime.
                val dayOrdinal = dates.EntriesMappings.entries[day.value - 1].ordinal + 1
                DateNumbers.boxInt(dayOrdinal % 7)
            }
            12 -> {
                DateStringHelpers.throwOnFailure(result)
                // Cases 12 and 13 both render dateTime.a() with toString, so they return identical
                // text for the same date value.
                val string = DateStringHelpers.asJsDate(this.runtime).dateTime.a().toString()
                ValueConstructors.toJsString(string)
            }
            13 -> {
                DateStringHelpers.throwOnFailure(result)
                val string = DateStringHelpers.asJsDate(this.runtime).dateTime.a().toString()
                ValueConstructors.toJsString(string)
            }
            14 -> {
                DateStringHelpers.throwOnFailure(result)
                val dateValue = DateStringHelpers.asJsDate(this.runtime).dateTime
                // Only what toLocalTime returns is kept; dates.toKotlinLocalTime converts it
                // before it is rendered, and case 15 produces the same string.
                ValueConstructors.toJsString(dates.toKotlinLocalTime(dateValue.a.toLocalTime()).toString())
            }
            15 -> {
                DateStringHelpers.throwOnFailure(result)
                val dateValue = DateStringHelpers.asJsDate(this.runtime).dateTime
                ValueConstructors.toJsString(dates.toKotlinLocalTime(dateValue.a.toLocalTime()).toString())
            }
            16 -> {
                DateStringHelpers.throwOnFailure(result)
                // This renders the dateTime object itself, where cases 12 and 13 render
                // dateTime.a(); case 19 repeats this branch.
                val string = DateStringHelpers.asJsDate(this.runtime).dateTime.toString()
                ValueConstructors.toJsString(string)
            }
            17 -> {
                DateStringHelpers.throwOnFailure(result)
                DateNumbers.boxInt(DateStringHelpers.asJsDate(this.runtime).dateTime.a.year)
            }
            18 -> {
                DateStringHelpers.throwOnFailure(result)
                // Case 18 is the only branch that renders utcDateTime() as text.
                val string = DateStringHelpers.asJsDate(this.runtime).utcDateTime().toString()
                ValueConstructors.toJsString(string)
            }
            19 -> {
                DateStringHelpers.throwOnFailure(result)
                val string = DateStringHelpers.asJsDate(this.runtime).dateTime.toString()
                ValueConstructors.toJsString(string)
            }
            20 -> {
                DateStringHelpers.throwOnFailure(result)
                val dateValue = DateStringHelpers.asJsDate(this.runtime)
                // Identical to case 0, including the time-zone conversion.
                val instant = dates.TimeZoneKt.toInstant(dateValue.dateTime, dateValue.timeZone, dates.OverloadMarker.value)
                val epochMilli = instant.a()
                ValueConstructors.toJsNumber(epochMilli)
            }
            21 -> {
                DateStringHelpers.throwOnFailure(result)
                DateNumbers.boxInt(DateStringHelpers.asJsDate(this.runtime).dateTime.a.year)
            }
            22 -> {
                DateStringHelpers.throwOnFailure(result)
                DateNumbers.boxInt(DateStringHelpers.asJsDate(this.runtime).dateTime.a.hour)
            }
            23 -> {
                DateStringHelpers.throwOnFailure(result)
                val nanos = DateStringHelpers.asJsDate(this.runtime).dateTime.a.nano
                val time = dates.DurationKt.toDuration(nanos, dates.DurationUnit.NANOSECONDS)
                // Truncates the local nano field to whole milliseconds as case 6 does, so
                // 999999999 nanoseconds gives 999.
                val seconds = dates.Durations.inWholeMilliseconds(time)
                ValueConstructors.toJsNumber(seconds)
            }
            24 -> {
                DateStringHelpers.throwOnFailure(result)
                DateNumbers.boxInt(DateStringHelpers.asJsDate(this.runtime).dateTime.a.minute)
            }
            25 -> {
                DateStringHelpers.throwOnFailure(result)
                val month = DateStringHelpers.asJsDate(this.runtime).dateTime.a.month
                DateNumbers.boxInt(dates.MonthIndex.F(platform.KeyEventStatics.f0(month)))
            }
            26 -> {
                DateStringHelpers.throwOnFailure(result)
                DateNumbers.boxInt(DateStringHelpers.asJsDate(this.runtime).dateTime.a.second)
            }
            27 -> {
                DateStringHelpers.throwOnFailure(result)
                // Case 27 reads thisValue() from the context instead of a date, so it accepts any
                // receiver. A NumberValue or NumberObject is rebuilt as a JS number from its value
                // field, and any other value is returned as it is.
                val value = this.runtime.thisValue()
                when (value) {
                    is NumberValue -> ValueConstructors.toJsNumber(value.value)
                    is NumberObject -> ValueConstructors.toJsNumber(value.value)
                    else -> value
                }
            }
            else -> {
                DateStringHelpers.throwOnFailure(result)
                val value = this.runtime.thisValue()
                // Gives true only for a Reader whose isOpen() reports true; because of the &&, any
                // other receiver yields false without isOpen being called.
                BooleanValue(value is Reader && value.isOpen())
            }
        }
    }
}
