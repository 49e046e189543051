/*
 * Gives Compose's integer rectangle a name in the geometry package.
 */
package geometry

typealias IntBounds = androidx.compose.ui.unit.IntRect
