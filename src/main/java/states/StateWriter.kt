package states

import androidx.savedstate.SavedState
import androidx.savedstate.write

/** savedstate's writer calls. */
object StateWriter {
    /** Bundle.putBundle: stores [state] under [key] in [target]. */
    @JvmStatic
    fun putState(target: SavedState, key: String, state: SavedState) = target.write { putSavedState(key, state) }
}
