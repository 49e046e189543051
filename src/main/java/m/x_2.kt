/*
 * A short alias for Compose animation's EnterExitState enum.
 */
package m

typealias x_2 = androidx.compose.animation.EnterExitState
