/*
 * Lets package a2 name Compose's pointer VelocityTracker by the short alias e_2.
 */
package a2

typealias e_2 = androidx.compose.ui.input.pointer.util.VelocityTracker
