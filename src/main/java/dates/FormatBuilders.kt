/*
 * Adds one literal character to a kotlinx-datetime format that is being built.
 */
package dates

import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.char

/** kotlinx-datetime format DSL: `w(builder, c)` = builder.char(c). */
object FormatBuilders {
    fun char(builder: DateTimeFormatBuilder, c: Char) = builder.char(c)
}
