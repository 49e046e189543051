/*
 * Records a format as an ordered list of parts and turns it into a kotlinx-datetime format over
 * DateTimeComponents. A builder appends parts in order. The finished list copies them and replays
 * each part's appendTo onto kotlinx-datetime's builder, which then does the actual formatting and
 * parsing.
 */
package format.core

import format.FractionFormatState
import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.format.DateTimeFormatBuilder

/** One step of a format, replayed onto kotlinx-datetime's builder when the format is made. */
abstract class FormatPart {
    abstract fun appendTo(builder: DateTimeFormatBuilder.WithDateTimeComponents)
}

/** Literal text: written as is, and expected as is when parsing. */
class FormatItem(val value: String) : FormatPart() {
    override fun appendTo(builder: DateTimeFormatBuilder.WithDateTimeComponents) = builder.chars(value)
}

/** A step given as a block on kotlinx-datetime's builder: a field, an optional section, alternatives. */
class FormatBlock(val block: DateTimeFormatBuilder.WithDateTimeComponents.() -> Unit) : FormatPart() {
    override fun appendTo(builder: DateTimeFormatBuilder.WithDateTimeComponents) = builder.block()
}

/** The fraction of the second, with as many digits as [state] allows. */
class FractionFormat(val state: FractionFormatState) : FormatPart() {
    /**
     * With the defaults 1 and 9, a time of 12:00:00.5 writes the fraction as "5", and parsing
     * reads up to nine digits, down to nanoseconds.
     */
    override fun appendTo(builder: DateTimeFormatBuilder.WithDateTimeComponents) =
        builder.secondFraction(state.minLength, state.maxLength)
}

/** The steps appended so far, in order. */
class FormatListBuilder(initialCapacity: Int) {
    val items = ArrayList<FormatPart>(initialCapacity)

    fun add(item: FormatPart) {
        items.add(item)
    }
}

/**
 * A finished format. Its steps are laid onto kotlinx-datetime's DateTimeComponents format, which
 * does the formatting and parsing over the components that each value is split into.
 */
class FormatList(items: List<FormatPart>) {
    /**
     * Copies the list, so later adds to a builder's list cannot change a finished format.
     */
    val items: List<FormatPart> = items.toList()

    /**
     * Built once when the FormatList is created, so every format and parse call reuses the same
     * kotlinx-datetime format.
     */
    val format: DateTimeFormat<DateTimeComponents> = DateTimeComponents.Format { this@FormatList.items.forEach { it.appendTo(this) } }
}
