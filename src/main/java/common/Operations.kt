// TextUnit's pack is internal to compose-ui-unit.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package common

import androidx.compose.ui.unit.pack

/**
 * Builds a packed TextUnit Long through compose-ui-unit's internal pack, which takes the unit type
 * before the value.
 */
object Operations {
    /** Compose's TextUnit of [value] in the unit [type] (a packed TextUnitType), as its packed Long. */
    fun packUnit(value: Float, type: Long): Long = pack(type, value).packedValue
}
