package dateformat

/** kotlinx-datetime's DateTimeFormatBuilder (the ISO date-time block's builder). */
typealias DateTimeFormatBuilder = kotlinx.datetime.format.DateTimeFormatBuilder

/** kotlinx-datetime's DateTimeFormatBuilder.WithDate. */
typealias m_2 = kotlinx.datetime.format.DateTimeFormatBuilder.WithDate
