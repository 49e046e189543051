// TextUnit's packed value is internal to compose-ui-unit.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package units

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/** Compose's TextUnitType, as packed Longs. */
object UnitType {
    /**
     * TextUnitType wraps each Long as given, so this is true exactly when the two Longs are equal.
     */
    fun isSame(first: Long, second: Long): Boolean = TextUnitType(first) == TextUnitType(second)
}

/** Compose's TextUnit, as packed Longs. */
object UnitValue {
    /**
     * Evaluated once when UnitValue loads.
     */
    val UNSPECIFIED: Long = TextUnit.Unspecified.packedValue
}
