package app.screens

import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.MutableState
import com.pelrenor.expalv15.Models.clsResepcion

// Swiping marks the item for editing or deletion and opens the dialog; returning false keeps the row in place.
fun actionClickHandler(
    item: clsResepcion,
    selectedItem: MutableState<clsResepcion?>,
    actionState: MutableState<EditMode?>,
    dialogVisible: MutableState<Boolean>
): (SwipeToDismissBoxValue) -> Boolean = { value ->
    when (value) {
        // StartToEnd follows layout direction, so in right-to-left locales this is a leftward
        // swipe.
        SwipeToDismissBoxValue.StartToEnd -> {
            selectedItem.value = item
            // The item is set before the dialog opens, so the dialog never sees a stale selection.
            actionState.value = EditMode.EDITAR
            dialogVisible.value = true
        }
        SwipeToDismissBoxValue.EndToStart -> {
            selectedItem.value = item
            actionState.value = EditMode.BORRAR
            dialogVisible.value = true
        }
        else -> {}
    }
    false
}
