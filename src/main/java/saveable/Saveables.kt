/*
 * Bridges Compose's Saver API: save supplies the scope a Saver's extension needs, SaveableHolder
 * serves as that scope by asking its registry what can be saved, and saveInto writes a
 * controller's state into a SavedState through performSave.
 */
package saveable

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.savedstate.SavedState
import androidx.savedstate.SavedStateRegistryController

/** Saver.save called with its scope as an argument. */
fun <Original, Saveable : Any> Saver<Original, Saveable>.save(scope: SaverScope, value: Original): Saveable? =
    with(this) { scope.save(value) }

/** A remembered [value] saved with [saver]; what can be saved is what [registry] accepts (anything without one). */
class SaveableHolder(
    val saver: Saver<Any, Any>,
    val registry: SaveableStateRegistry?,
    var value: Any?,
) : SaverScope {
    /**
     * With no registry every value passes, so nothing is rejected before saving.
     */
    override fun canBeSaved(value: Any): Boolean = registry?.canBeSaved(value) ?: true
}

/** Saves the state of a [registry] into a saved state (Bundle). */
class SavedStateBridge(val registry: SavedStateRegistryController)

/** SavedStateRegistryController.performSave into [outState]. */
fun SavedStateRegistryController.saveInto(outState: SavedState) = performSave(outState)
