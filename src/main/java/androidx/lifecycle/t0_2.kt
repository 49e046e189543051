/*
 * Ties a handle's saved-state provider to a lifecycle: v registers it with the registry under key
 * a and starts observing, and ON_DESTROY clears flag c and stops observing.
 */
package androidx.lifecycle

import handles.HandleStateProvider
import savedstate.StateRegistry
import savedstate.registerProvider

/**
 * Registers the saved state of a [SavedStateHandle] under a key while a lifecycle is alive.
 */
class t0_2(
    @JvmField val a: String,
    @JvmField val b: SavedStateHandle
) : LifecycleEventObserver, AutoCloseable {
    @JvmField var c = false

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            c = false
            source.lifecycle.removeObserver(this)
        }
    }

    fun v(lifecycle: Lifecycle, registry: StateRegistry) {
        // c guards against attaching twice, so a second call to v before ON_DESTROY throws
        // IllegalStateException.
        check(!c) { "Already attached to lifecycleOwner" }
        c = true
        lifecycle.addObserver(this)
        registry.registerProvider(a, b.savedStateProvider() as HandleStateProvider)
    }

    override fun close() {}
}
