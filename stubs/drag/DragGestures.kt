// Stands in for foundation's private drag gesture pieces: the detector a draggable node runs in its
// pointer input scope, and the state it reports drags to.
package drag

import androidx.compose.ui.input.pointer.PointerInputScope

/** Detects drags in a pointer input scope and reports them to [DragState]. */
fun interface DragHandler {
    suspend fun detect(scope: PointerInputScope, state: DragState)
}

/** Whether a drag is under way. */
class DragState {
    @JvmField
    var dragging: Boolean = false
}
