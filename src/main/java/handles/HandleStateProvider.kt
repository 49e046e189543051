package handles

import androidx.savedstate.SavedStateRegistry

/** The provider a [androidx.lifecycle.SavedStateHandle] hands its saved state to a registry through. */
typealias HandleStateProvider = SavedStateRegistry.SavedStateProvider
