/*
 * Stores a Boolean in a Compose state, so readers of it recompose.
 */
package app.flow3

import androidx.compose.runtime.MutableState

/** Writes [value] into [state]; MultiInvoker0 kind 14 clears a menu's open flag with it. */
fun setBooleanState(state: MutableState<Any?>, value: Boolean) {
    state.value = value
}
