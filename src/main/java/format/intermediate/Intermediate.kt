/*
 * Defines the two-way contract between a value's field set and kotlinx-datetime's components, plus
 * a record of where a parse failed, with a message built only on demand.
 */
package format.intermediate

import kotlinx.datetime.format.DateTimeComponents

/**
 * The fields of a value on its way to or from text. kotlinx-datetime's DateTimeComponents carry
 * them through the format: [copyTo] before formatting, [populateFrom] after parsing.
 */
interface Intermediate {
    fun copyTo(components: DateTimeComponents)

    fun populateFrom(components: DateTimeComponents)
}

/** Where parsing failed, and why. */
class ParsePosition(val position: Int, val message: () -> String)
