package t7

import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.char

/** kotlinx-datetime format DSL: `w(builder, c)` = builder.char(c). */
object q2_2 {
    fun w(builder: DateTimeFormatBuilder, c: Char) = builder.char(c)
}
