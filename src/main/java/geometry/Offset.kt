/*
 * Aliases Compose's Offset and compares two offsets by their packed Long values.
 */
package geometry

typealias Offset = androidx.compose.ui.geometry.Offset

/** equals, of two packed values */
fun androidx.compose.ui.geometry.Offset.Companion.c(first: Long, second: Long): Boolean = first == second
