/*
 * Aliases Compose's Size and tests a packed size for emptiness by rebuilding the Size first.
 */
package geometry

typealias Size = androidx.compose.ui.geometry.Size

/** Size.isEmpty for a packed size: true when width or height is zero or less. */
fun androidx.compose.ui.geometry.Size.Companion.isEmpty(packedValue: Long): Boolean = Size(packedValue).isEmpty()
