// Stand-in for Compose UI's Android PopupLayout, which desktop Compose does not
// have: the parent coordinates and content size that decide whether a position can be computed.
package platform

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

class PopupLayout {
    var parentLayoutCoordinates: LayoutCoordinates? = null
    var popupContentSize: IntSize? = null

    companion object {
        /** The popup's parent layout coordinates. */
        @JvmStatic
        fun h(popup: PopupLayout): LayoutCoordinates? = popup.parentLayoutCoordinates
    }
}

/** isAttached */
fun LayoutCoordinates.K(): Boolean = isAttached
