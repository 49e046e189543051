/*
 * s_2 names Compose's PointerInputChange in this package.
 */
package z1

typealias s_2 = androidx.compose.ui.input.pointer.PointerInputChange
