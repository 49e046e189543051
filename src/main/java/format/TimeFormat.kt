/*
 * Adapts Time values to the shared format machinery. Formatting copies a Time into a new
 * TimeIntermediate, and parsing casts the intermediate back to TimeIntermediate and reads the Time
 * out.
 */
package format

import format.core.FormatList
import format.intermediate.Intermediate
import format.value.Time

class TimeFormat(override val formats: FormatList) : AbstractDateTimeFormat<Time>() {
    override val intermediateFactory: Intermediate get() = TimeIntermediateFactory

    override fun toIntermediate(value: Time): Intermediate = TimeIntermediate().apply { populateFrom(value) }

    override fun fromIntermediate(intermediate: Intermediate): Time {
        intermediate as TimeIntermediate
        return intermediate.toTime()
    }
}
