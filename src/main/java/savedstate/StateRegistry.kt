/*
 * Gives SavedStateRegistry a short alias and registers saved-state providers on it under string
 * keys.
 */
package savedstate

import androidx.savedstate.SavedStateRegistry

typealias StateRegistry = SavedStateRegistry

/** Registers [provider] under [key]; a second provider under the same key throws. */
fun SavedStateRegistry.registerProvider(key: String, provider: SavedStateRegistry.SavedStateProvider) =
    registerSavedStateProvider(key, provider)
