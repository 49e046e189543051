// TextUnit's packed value and constructor are internal to ui-unit.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package units

/** ui-unit's TextUnit. */
typealias TextUnit = androidx.compose.ui.unit.TextUnit

/** packedValue */
val androidx.compose.ui.unit.TextUnit.a: Long get() = packedValue

/** Unspecified, packed. */
val androidx.compose.ui.unit.TextUnit.Companion.c: Long get() = androidx.compose.ui.unit.TextUnit.Unspecified.packedValue

/** equals, of two packed values */
fun androidx.compose.ui.unit.TextUnit.Companion.a(first: Long, second: Long): Boolean = first == second

/** value, of a packed value */
fun androidx.compose.ui.unit.TextUnit.Companion.c(packedValue: Long): Float = androidx.compose.ui.unit.TextUnit(packedValue).value

/** rawType, of a packed value: the type bits. */
fun androidx.compose.ui.unit.TextUnit.Companion.b(packedValue: Long): Long = androidx.compose.ui.unit.TextUnit(packedValue).rawType

/** ui-unit's TextUnitType. */
typealias TextUnitType = androidx.compose.ui.unit.TextUnitType
