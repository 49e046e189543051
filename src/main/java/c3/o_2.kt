// TextUnit's packed value and constructor are internal to ui-unit.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package c3

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/** ui-unit's TextUnit. */
typealias o_2 = TextUnit

/** packedValue */
val TextUnit.a: Long get() = packedValue

/** Unspecified, packed. */
val TextUnit.Companion.c: Long get() = TextUnit.Unspecified.packedValue

/** equals, of two packed values */
fun TextUnit.Companion.a(first: Long, second: Long): Boolean = first == second

/** value, of a packed value */
fun TextUnit.Companion.c(packedValue: Long): Float = TextUnit(packedValue).value

/** rawType, of a packed value: the type bits. */
fun TextUnit.Companion.b(packedValue: Long): Long = TextUnit(packedValue).rawType

/** ui-unit's TextUnitType. */
typealias p_2 = TextUnitType
