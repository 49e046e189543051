/*
 * Formats and parses values by carrying their fields through kotlinx-datetime components. To
 * format, a value is split into an intermediate whose fields are copied into the components being
 * written. To parse, the components read from the text fill a new intermediate, which is then
 * joined back into a value. Subclasses supply the format, the split and the join.
 */
package format

import format.core.FormatList
import format.intermediate.Intermediate
import kotlinx.datetime.format.format

/**
 * A format for values of type [T] (kotlinx-datetime's AbstractDateTimeFormat): a value is split
 * into an [Intermediate], which [formats] writes; parsing fills a fresh [intermediateFactory] and
 * joins it back into a value.
 */
abstract class AbstractDateTimeFormat<T> {
    abstract val formats: FormatList

    /** A new empty intermediate of this format's kind. */
    abstract val intermediateFactory: Intermediate

    abstract fun toIntermediate(value: T): Intermediate

    abstract fun fromIntermediate(intermediate: Intermediate): T

    fun format(value: T): String {
        val intermediate = toIntermediate(value)
        return formats.format.format { intermediate.copyTo(this) }
    }

    /** The value that [input] spells; throws IllegalArgumentException (kotlinx-datetime's DateTimeFormatException) if it does not match or lacks a field. */
    fun parse(input: CharSequence): T {
        // DashedFormat's factory is a getter that builds a new intermediate on each read, so two
        // parses share no state.
        val intermediate = intermediateFactory
        intermediate.populateFrom(formats.format.parse(input))
        return fromIntermediate(intermediate)
    }

    /** Like [parse], but null where [parse] throws. */
    fun parseOrNull(input: CharSequence): T? = try {
        parse(input)
    } catch (e: IllegalArgumentException) {
        null
    }
}

/**
 * Turns a field that parsing left null into an IllegalArgumentException naming it; a year-month
 * with no month gives "the field monthNumber is missing".
 */
internal fun <F : Any> requireParsed(field: F?, name: String): F =
    field ?: throw IllegalArgumentException("Can not create a value from the given input: the field $name is missing")
