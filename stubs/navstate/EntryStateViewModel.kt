// Stand-in for navigation-compose's BackStackEntryIdViewModel: a stable id for an entry's saveable
// state, whose state is removed from the holder when the entry goes.
package navstate

import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.lifecycle.ViewModel
import java.lang.ref.WeakReference
import java.util.UUID

class EntryStateViewModel : ViewModel() {
    /**
     * A new id is drawn per instance, while navigation-compose restores it from SavedStateHandle.
     */
    val id: Any = UUID.randomUUID()

    var stateHolderRef: WeakReference<SaveableStateHolder>? = null

    override fun onCleared() {
        stateHolderRef?.get()?.removeState(id)
        stateHolderRef?.clear()
    }
}
