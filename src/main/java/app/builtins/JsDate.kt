/*
 * Implements the script Date type on kotlinx-datetime. createDateConstructor builds one prototype
 * that every Date shares and installs each getter on it by its index in dateMethods. It returns a
 * native Date function whose JsDate results are linked to that prototype. dateOf maps
 * constructor-style arguments to a JsDate, and thisDate checks a method's receiver. The small
 * extension members convert between kotlinx-datetime and java.time values for the getters.
 */
package app.builtins

import app.flow3.EvalContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toJavaZoneId
import kotlinx.datetime.toKotlinMonth
import kotlinx.datetime.toLocalDateTime

/** A JS Date: the local [dateTime] in [timeZone]; the getters read it (the UTC ones via [utcDateTime]). */
class JsDate(var dateTime: LocalDateTime, val timeZone: TimeZone) : ScriptObject("Date") {
    /** The same instant as a date-time in UTC. */
    fun utcDateTime(): LocalDateTime = dateTime.toInstant(timeZone).toLocalDateTime(TimeZone.UTC)
}

/** java.time's value of a kotlinx-datetime one, as the Date getters read them. */
val LocalDateTime.a: java.time.LocalDateTime get() = toJavaLocalDateTime()

/** The date part. */
fun LocalDateTime.a(): LocalDate = date

/**
 * The java.time ZoneId of this kotlinx-datetime zone.
 */
val TimeZone.a: java.time.ZoneId get() = toJavaZoneId()

/** Whole seconds since the epoch. */
val Instant.a: Long get() = epochSeconds

/** Nanoseconds within the second. */
val Instant.b: Long get() = nanosecondsOfSecond.toLong()

/** Milliseconds since the epoch. */
fun Instant.a(): Long = toEpochMilliseconds()

/** The kotlinx-datetime month of a java.time one (the same enum on the JVM). */
fun platform.KeyEventStatics.f0(month: java.time.Month): kotlinx.datetime.Month = month.toKotlinMonth()

/** Whether new properties may be added to this object (Object.isExtensible). */
fun Reader.isOpen(): Boolean = isExtensible

/** Starts a Date getter body with the unit its lambda is started with. */
fun DateTimeFunction.invokeSuspend(result: Unit): Any? = invokeSuspend(Result.success(result))

/** The Date getters' results as JS numbers. */
object DateNumbers {
    fun boxInt(value: Int): Value = NumberValue(value)
}

/** The Date prototype methods, by the index of their DateTimeFunction body. */
private val dateMethods = listOf(
    "getTime", "getTimezoneOffset", "getUTCDate", "getUTCDay", "getUTCFullYear", "getUTCHours",
    "getUTCMilliseconds", "getUTCMinutes", "getUTCMonth", "getUTCSeconds", "getDate", "getDay",
    "toDateString", "toLocaleDateString", "toTimeString", "toLocaleTimeString", "toISOString", "getYear",
    "toUTCString", "toJSON", "valueOf", "getFullYear", "getHours", "getMilliseconds", "getMinutes",
    "getMonth", "getSeconds",
)

/**
 * The `Date` constructor: `new Date()` is now, `new Date(ms)` that many milliseconds after the
 * epoch, `new Date(year, month, day = 1, h = 0, m = 0, s = 0, ms = 0)` that local time (month
 * counted from 0), each in the system's time zone ([stdlib.Stdlib.j]). Its prototype has the getters of
 * [DateTimeFunction].
 */
fun createDateConstructor(): FunctionDescriptor {
    val proto = ScriptObject("Date")
    // A method's index in dateMethods selects its DateTimeFunction body, so the list order and
    // those bodies must agree. For example, index 0 is getTime and index 20 is valueOf. Inserting
    // a name mid-list moves every later method onto a different body.
    dateMethods.forEachIndexed { index, name ->
        proto.defineOwnProperty(StringValue(name), NativeFunction(name) { args ->
            suspendCoroutineUninterceptedOrReturn<Any?> { c -> DateTimeFunction(3, null, index).invoke(this, args, c) } as Value?
        }, enumerable = false, writable = true, configurable = true)
    }
    // Each result must be a JsDate or the cast fails. It gets the shared prototype under
    // Names.PROTO, the same object the constructor exposes under Names.PROTOTYPE.
    return NativeFunction("Date") { args ->
        (suspendCoroutineUninterceptedOrReturn<Any?> { stdlib.Stdlib.j(it, args, this) } as JsDate).apply { defineOwnProperty(Names.PROTO, proto, false) }
    }.apply { defineOwnProperty(Names.PROTOTYPE, proto, false) }
}

/** The date that the Date constructor's [args] name, in the system's time zone. */
suspend fun dateOf(args: List<Value?>, ctx: EvalContext): JsDate {
    // The zone is read on each call, and the JsDate keeps the zone that was current when it was
    // made, even if the system default changes later.
    val timeZone = TimeZone.currentSystemDefault()
    // toLong truncates toward zero, so new Date(1.9) lands 1 ms after the epoch, the same as new
    // Date(1).
    val numbers = args.map { ctx.toNumber(it).toLong() }
    // The branch is chosen by the argument count alone. With two or more arguments, the date
    // starts at January 1 of the year and then adds months, days minus one, hours, minutes,
    // seconds and milliseconds, so out-of-range fields roll over. For example, (Y, 13) gives
    // February 1 of Y+1 and (Y, 0, 0) gives December 31 of Y-1.
    val dateTime = when (numbers.size) {
        0 -> Clock.System.now().toLocalDateTime(timeZone)
        // One argument counts milliseconds from the epoch, shown in the local zone; for example,
        // 86400000 is one day later.
        1 -> Instant.fromEpochMilliseconds(numbers[0]).toLocalDateTime(timeZone)
        else -> java.time.LocalDateTime.of(numbers[0].toInt(), 1, 1, 0, 0)
            .plusMonths(numbers[1]).plusDays((numbers.getOrElse(2) { 1L }) - 1)
            .plusHours(numbers.getOrElse(3) { 0L }).plusMinutes(numbers.getOrElse(4) { 0L })
            .plusSeconds(numbers.getOrElse(5) { 0L }).plusNanos(numbers.getOrElse(6) { 0L } * 1_000_000)
            .let { LocalDateTime(it.year, it.monthValue, it.dayOfMonth, it.hour, it.minute, it.second, it.nano) }
    }
    return JsDate(dateTime, timeZone)
}

/** The `this` of a Date method as a Date; a TypeError for any other value. */
internal fun EvalContext.thisDate(): JsDate =
    thisValue() as? JsDate ?: throw TypeErrorException(StringValue("this is not a Date object."))
