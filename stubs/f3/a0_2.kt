// Stand-in for Compose UI's Android PopupLayout (R8 name f3.a0_2), which desktop Compose does not
// have: the parent coordinates and content size that decide whether a position can be computed.
package f3

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

class a0_2 {
    var parentLayoutCoordinates: LayoutCoordinates? = null
    var popupContentSize: IntSize? = null

    companion object {
        /** The popup's parent layout coordinates. */
        @JvmStatic
        fun h(popup: a0_2): LayoutCoordinates? = popup.parentLayoutCoordinates
    }
}

/** isAttached */
fun LayoutCoordinates.K(): Boolean = isAttached
