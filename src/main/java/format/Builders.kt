/*
 * Builds date-time formats step by step: each builder appends parts to its own list, and the
 * finished list is later replayed onto kotlinx-datetime's builder. The time, UTC offset and
 * year-month builders add field steps as blocks, while FormatBuilders adds literals, optional
 * sections and alternative parsings. To build a section, its block runs on a new empty builder of
 * the same kind, and that builder's parts are taken as a snapshot. The snapshot then becomes a
 * single step of the outer builder.
 */
package format

import format.core.FormatBlock
import format.core.FormatListBuilder
import format.core.FormatPart
import kotlinx.datetime.format.alternativeParsing
import kotlinx.datetime.format.char
import kotlinx.datetime.format.optional

/** A format being built (kotlinx-datetime's DateTimeFormatBuilder). */
interface FormatBuilderBase {
    /** Appends [value] as literal text. */
    fun appendLiteral(value: String)

    /** A new empty builder of the same kind, for a nested section. */
    fun createEmpty(): FormatBuilder
}

/** Builds time formats: hour, minute, second and other steps (kotlinx-datetime's LocalTimeFormat.Builder). */
class TimeFormatBuilder(override val formatList: FormatListBuilder) : FormatBuilder {
    override val self: FormatBuilder get() = this

    /**
     * Returns a builder with its own fresh list, so a nested section's steps never land in this
     * builder's list.
     */
    override fun createEmpty(): FormatBuilder = TimeFormatBuilder(FormatListBuilder(0))

    fun appendHour() = formatList.add(FormatBlock { hour() })

    fun appendMinute() = formatList.add(FormatBlock { minute() })

    fun appendSecond() = formatList.add(FormatBlock { second() })

    fun addFormat(format: FormatPart) = formatList.add(format)
}

/** Builds UTC offset formats (kotlinx-datetime's UtcOffsetFormat.Builder); the first offset field carries the sign. */
class UtcFormatBuilder(override val formatList: FormatListBuilder) : FormatBuilder {
    override val self: FormatBuilder get() = this

    override fun createEmpty(): FormatBuilder = UtcFormatBuilder(FormatListBuilder(0))

    companion object {
        // These take the builder as an argument rather than being members of it; each call adds
        // one offset field as its own block.
        fun appendOffsetHours(builder: UtcFormatBuilder) = builder.formatList.add(FormatBlock { offsetHours() })

        fun appendOffsetMinutes(builder: UtcFormatBuilder) = builder.formatList.add(FormatBlock { offsetMinutesOfHour() })

        fun appendOffsetSeconds(builder: UtcFormatBuilder) = builder.formatList.add(FormatBlock { offsetSecondsOfMinute() })
    }
}

/** Builds year-month formats: the signed year, then the month (kotlinx-datetime's YearMonthFormat.Builder). */
class YearMonthFormatBuilder(override val formatList: FormatListBuilder) : FormatBuilder {
    override val self: FormatBuilder get() = this

    override fun createEmpty(): FormatBuilder = YearMonthFormatBuilder(FormatListBuilder(0))

    /**
     * year() is the signed year of kotlinx-datetime, so years before 1 or above 9999 are written
     * with a sign.
     */
    fun appendLeadingField() = formatList.add(FormatBlock { year() })

    fun appendTrailingField() = formatList.add(FormatBlock { monthNumber() })
}

/**
 * kotlinx-datetime's `char`, `optional` and `alternativeParsing` for these builders. A section
 * block receives a new empty builder of the same kind; its steps become one step of [builder].
 */
object FormatBuilders {
    fun char(builder: FormatBuilderBase, value: Char) = builder.appendLiteral(value.toString())

    /** A section that parsing may skip; formatting writes [ifZero] instead when all its fields are zero. */
    fun optional(builder: FormatBuilder, ifZero: String, format: (Any?) -> Any?) {
        // The section is copied out now, so anything added to it after this call would not appear
        // in the optional block.
        val section = sectionOf(builder, format)
        builder.formatList.add(FormatBlock { optional(ifZero) { section.forEach { it.appendTo(this) } } })
    }

    /** Formats with [primaryFormat]; parses with it or else with each of [otherFormats] in turn. */
    fun alternativeParsing(builder: FormatBuilder, otherFormats: Array<out (Any?) -> Any?>, primaryFormat: (Any?) -> Any?) {
        // The alternatives are built in the order given and then the primary. Each alternative
        // becomes a lambda that replays its parts onto whatever builder kotlinx-datetime passes
        // in.
        val others = otherFormats.map { sectionOf(builder, it) }
        val primary = sectionOf(builder, primaryFormat)
        builder.formatList.add(FormatBlock {
            alternativeParsing(
                *others.map { section -> { b: WithComponents -> section.forEach { it.appendTo(b) } } }.toTypedArray()
            ) { primary.forEach { it.appendTo(this) } }
        })
    }

    /**
     * Runs format on a new empty builder and copies out its parts; the block's return value is
     * ignored.
     */
    private fun sectionOf(builder: FormatBuilder, format: (Any?) -> Any?): List<FormatPart> {
        val section = builder.createEmpty()
        format(section)
        return section.formatList.items.toList()
    }
}

/**
 * The receiver type of every step lambda; the alternative sections are typed with it so their
 * parts can replay onto the builder they receive.
 */
private typealias WithComponents = kotlinx.datetime.format.DateTimeFormatBuilder.WithDateTimeComponents
