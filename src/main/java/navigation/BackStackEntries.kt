/*
 * Wraps a back-stack entry with what its saved-state view-model lookup needs. The state property
 * builds a new wrapper on every read.
 */
package navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

typealias BackStackEntry = androidx.navigation.NavBackStackEntry

/**
 * What the SavedStateHandle lazy of a back-stack entry reads: the entry as view-model [owner], its
 * [lifecycle] and its [defaultFactory].
 */
class BackStackEntryState(val owner: NavBackStackEntry) {
    val lifecycle: Lifecycle get() = owner.lifecycle

    /** The entry's saved state is attached once its lifecycle has left INITIALIZED (reached CREATED). */
    val savedStateAttached: Boolean get() = lifecycle.currentState != Lifecycle.State.INITIALIZED

    /**
     * Fetched at most once per wrapper. Because state makes a new wrapper on each read, each new
     * wrapper fetches the factory again.
     */
    val defaultFactory: Lazy<ViewModelProvider.Factory> = lazy { owner.defaultViewModelProviderFactory }
}

val NavBackStackEntry.state: BackStackEntryState get() = BackStackEntryState(this)

/** A route given by its name alone. */
class NamedRoute(val name: String)
