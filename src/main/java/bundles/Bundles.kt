package bundles

import androidx.savedstate.SavedState
import androidx.savedstate.read
import androidx.savedstate.savedState
import androidx.savedstate.write

/** The saved-state (Bundle) helpers of core and savedstate. */
object Bundles {
    /** bundleOf(): an empty saved state. */
    @JvmStatic
    fun bundleOf(): SavedState = savedState()
}

/** Bundle.putAll: copies every entry of [from] into this state, replacing same-key entries. */
fun SavedState.putAll(from: SavedState) = write { putAll(from) }

/** Bundle.isEmpty */
val SavedState.isEmpty: Boolean get() = read { isEmpty() }
