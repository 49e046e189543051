/*
 * Wraps Compose's lerp and builds SavedState bundles from key-value pairs.
 */
package util

import androidx.savedstate.SavedState
import androidx.savedstate.savedState

/**
 * lerp(0f, 10f, 0.25f) gives 2.5f; fractions outside 0..1 extrapolate past the ends.
 */
object UtilFunctions {
    /** Linear interpolation from [start] to [stop] by [fraction]. */
    fun lerp(start: Float, stop: Float, fraction: Float): Float =
        androidx.compose.ui.util.lerp(start, stop, fraction)

    /** A saved state (Bundle) holding [pairs]. */
    fun bundleOf(vararg pairs: Pair<String, Any?>): SavedState = savedState(mapOf(*pairs))
}
