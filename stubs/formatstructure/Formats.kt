// Stand-ins for kotlinx-datetime's internal format structures (ConcatenatedFormatStructure,
// OptionalFormatStructure, AlternativesParsingFormatStructure), as steps of the project's formats.
package formatstructure

import format.core.FormatPart
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.alternativeParsing
import kotlinx.datetime.format.optional

/** [formats] one after the other. */
class ConcatenatedFormat(val formats: List<FormatPart>) : FormatPart() {
    override fun appendTo(builder: DateTimeFormatBuilder.WithDateTimeComponents) = formats.forEach { it.appendTo(builder) }
}

/** [format] as a section parsing may skip; formatting writes [onZero] when its fields are all zero. */
class OptionalFormat(val onZero: String, val format: ConcatenatedFormat) : FormatPart() {
    override fun appendTo(builder: DateTimeFormatBuilder.WithDateTimeComponents) =
        builder.optional(onZero) { format.appendTo(this) }
}

/** Formats with [mainFormat]; parses with it or else with each of [others] in turn. */
class AlternativesFormat(val mainFormat: ConcatenatedFormat, val others: List<ConcatenatedFormat>) : FormatPart() {
    override fun appendTo(builder: DateTimeFormatBuilder.WithDateTimeComponents) =
        builder.alternativeParsing(*others.map { other -> { b: DateTimeFormatBuilder.WithDateTimeComponents -> other.appendTo(b) } }.toTypedArray()) {
            mainFormat.appendTo(this)
        }
}
