// SavedStateHandlesVM is internal to lifecycle-viewmodel-savedstate.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.lifecycle

import bundles.Bundles
import androidx.savedstate.SavedState as Bundle
import bundles.isEmpty
import bundles.putAll
import handles.HandleStateProvider
import app.dispatch2.ValueProducer
import savedstate.StateProvider
import savedstate.StateRegistry
import savedstate.restoredState
import states.StateWriter

/**
 * A [StateProvider] that gathers the saved states of the [SavedStateHandle]s held by [SavedStateHandlesVM].
 */
class x0_2(
    savedStateRegistry: StateRegistry,
    owner: ViewModelStoreOwner
) : StateProvider {
    @JvmField
    var b = false
    @JvmField
    var c: Bundle? = null
    @JvmField
    val a: StateRegistry = savedStateRegistry
    @JvmField
    val d: Lazy<*> = lazy(ValueProducer(owner, 4))

    /**
     * Gathers the state from all of the [SavedStateHandle]s in [SavedStateHandlesVM].
     */
    override fun saveState(): Bundle {
        val res = Bundles.bundleOf()
        // merge saved state we restored from with new saved state
        c?.let { res.putAll(it) }

        for ((key, value) in (d.value as SavedStateHandlesVM).b) {
            val state = (value.savedStateProvider() as HandleStateProvider).saveState()
            // Handles with empty state add no key, so any restored entry under that key survives.
            if (!state.isEmpty) {
                StateWriter.putState(res, key, state)
            }
        }
        // Clearing b makes the next b() call read the registry again.
        b = false
        return res
    }

    /**
     * Restores the state kept in the registry for this provider, once, and initializes the view model.
     */
    fun b() {
        if (!b) {
            val registryState = a.restoredState("androidx.lifecycle.internal.SavedStateHandlesProvider")
            val res = Bundles.bundleOf()
            c?.let { res.putAll(it) }
            // Registry values are added last, so they replace same-key entries already held in c.
            registryState?.let { res.putAll(it) }
            c = res
            b = true
            // Reading d.value forces the lazy creation of the view model.
            d.value as SavedStateHandlesVM
        }
    }
}
