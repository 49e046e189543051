/*
 * Gives the saved-state provider type a short alias and reads restored state by key from a
 * SavedStateRegistry.
 */
package savedstate

import androidx.savedstate.SavedState
import androidx.savedstate.SavedStateRegistry

typealias StateProvider = SavedStateRegistry.SavedStateProvider

/** consumeRestoredStateForKey: the state restored under [key], handed out once, else null. */
fun SavedStateRegistry.restoredState(key: String): SavedState? = consumeRestoredStateForKey(key)
