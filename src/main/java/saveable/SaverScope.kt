package saveable

import androidx.collection.ScatterMap
import androidx.collection.emptyScatterMap

/** runtime-saveable's SaverScope. */
typealias SaverScope = androidx.compose.runtime.saveable.SaverScope

/** runtime-saveable's SaveableStateRegistry. */
typealias SaveableStateRegistry = androidx.compose.runtime.saveable.SaveableStateRegistry

/** SaveableStateHolderImpl's `savedStates` (the stand-in [SaveableStateHolderImpl]): the saved state of each key. */
@Suppress("UNCHECKED_CAST")
val SaveableStateHolderImpl.a: MutableMap<Any?, Map<String, List<Any?>>>
    get() = savedStates as MutableMap<Any?, Map<String, List<Any?>>>

/**
 * SaveableStateHolderImpl's `registries`: the registry of each key now shown. The stand-in [SaveableStateHolderImpl]
 * is only ever restored from saved states, so it shows none.
 */
val SaveableStateHolderImpl.b: ScatterMap<Any, SaveableStateRegistry> get() = emptyScatterMap()

/** ScatterMap's `metadata`: one control byte per slot, eight per word. */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
val ScatterMap<*, *>.a: LongArray get() = metadata

/** ScatterMap's `keys`, by slot. */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
val ScatterMap<*, *>.b: Array<Any?> get() = keys

/** ScatterMap's `values`, by slot. */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
val ScatterMap<*, *>.c: Array<Any?> get() = values
