package h9

/** kotlinx-datetime's DateTimeFormatBuilder (the ISO date-time block's builder). */
typealias a0_2 = kotlinx.datetime.format.DateTimeFormatBuilder

/** kotlinx-datetime's DateTimeFormatBuilder.WithDate. */
typealias m_2 = kotlinx.datetime.format.DateTimeFormatBuilder.WithDate
