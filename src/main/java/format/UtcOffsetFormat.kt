/*
 * Converts UtcOffset values to and from an OffsetIntermediate that stores the sign separately from
 * non-negative hour, minute and second parts.
 */
package format

import format.core.FormatList
import format.intermediate.Intermediate
import kotlinx.datetime.UtcOffset
import format.value.OffsetFactory
import format.value.zoneOffset
import kotlin.math.abs

class UtcOffsetFormat(override val formats: FormatList) : AbstractDateTimeFormat<UtcOffset>() {

    override val intermediateFactory: Intermediate get() = UtcOffsetIntermediateFactory

    override fun toIntermediate(value: UtcOffset) = OffsetIntermediate(null, null, null, null).apply {
        negative = value.zoneOffset.totalSeconds < 0
        val totalSeconds = abs(value.zoneOffset.totalSeconds)
        // For example, -19800 seconds gives negative = true, hours 5, minutes 330 % 60 = 30 and
        // seconds 0.
        hours = totalSeconds / 3600
        minutes = totalSeconds / 60 % 60
        seconds = totalSeconds % 60
    }

    override fun fromIntermediate(intermediate: Intermediate) = with(intermediate as OffsetIntermediate) {
        // The sign is applied to each part that is present. Parts that are null stay null, so a
        // parse without minutes passes minutes = null to OffsetFactory.create.
        val multiplier = if (negative == true) -1 else 1
        OffsetFactory.create(
            hours = hours?.times(multiplier),
            minutes = minutes?.times(multiplier),
            seconds = seconds?.times(multiplier)
        )
    }

}
