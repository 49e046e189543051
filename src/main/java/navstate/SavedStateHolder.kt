package navstate

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/** The view model that keeps a back-stack entry's [savedStateHandle]. */
class SavedStateHolder(val savedStateHandle: SavedStateHandle) : ViewModel()
