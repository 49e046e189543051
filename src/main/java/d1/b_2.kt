package d1

import androidx.collection.ScatterMap
import androidx.collection.emptyScatterMap
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.SaverScope

/** runtime-saveable's SaverScope. */
typealias b_2 = SaverScope

/** runtime-saveable's SaveableStateRegistry. */
typealias f_2 = SaveableStateRegistry

/** performSave */
fun SaveableStateRegistry.b(): Map<String, List<Any?>> = performSave()

/** SaveableStateHolderImpl's `savedStates` (the stand-in [e_2]): the saved state of each key. */
@Suppress("UNCHECKED_CAST")
val e_2.a: MutableMap<Any?, Map<String, List<Any?>>>
    get() = savedStates as MutableMap<Any?, Map<String, List<Any?>>>

/**
 * SaveableStateHolderImpl's `registries`: the registry of each key now shown. The stand-in [e_2]
 * is only ever restored from saved states, so it shows none.
 */
val e_2.b: ScatterMap<Any, SaveableStateRegistry> get() = emptyScatterMap()

/** ScatterMap's `metadata`: one control byte per slot, eight per word. */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
val ScatterMap<*, *>.a: LongArray get() = metadata

/** ScatterMap's `keys`, by slot. */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
val ScatterMap<*, *>.b: Array<Any?> get() = keys

/** ScatterMap's `values`, by slot. */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
val ScatterMap<*, *>.c: Array<Any?> get() = values
