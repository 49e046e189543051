/*
 * Exposes the saveable-state registry local and builds registries that restore from a map and
 * whose canBeSaved check accepts every value.
 */
package saveable

import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateRegistry

/** The saveable-state locals. */
object SaveableLocals {
    val localRegistry = LocalSaveableStateRegistry
}

/** A registry restoring [restored] that accepts every value. */
fun SaveableRegistry(restored: MutableMap<String, List<Any?>>): SaveableStateRegistry =
    SaveableStateRegistry(restored) { true }
