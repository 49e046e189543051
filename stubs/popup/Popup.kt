// Stand-in for Android Compose's internal PopupLayout (a window holding a popup's composition) and
// its measure policy. Compose for Desktop shows popups with androidx.compose.ui.window.Popup, so
// this window only keeps what ComposeUtils.Popup gives it (content, options, whether it is shown)
// and opens nothing on screen.
package popup

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import java.util.UUID

typealias PopupOptions = androidx.compose.ui.window.PopupProperties

/** Lays the popup's children out at the top-left, sized to the largest of them. */
val PopupMeasurePolicy = MeasurePolicy { measurables, constraints ->
    val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
    val width = placeables.maxOfOrNull { it.width } ?: constraints.minWidth
    val height = placeables.maxOfOrNull { it.height } ?: constraints.minHeight
    layout(width, height) { placeables.forEach { it.place(0, 0) } }
}

/** The popup's content host: its parent composition and the content it composes. */
class PopupContentView {
    var parentContext: CompositionContext? = null
        private set
    val content = mutableStateOf<@Composable () -> Unit>({})
    var createOnAttach = false
    /**
     * This is always false, while the Android view it imitates reports true once attached to a
     * window.
     */
    val isAttachedToWindow: Boolean get() = false
    var composed = false
        private set

    fun setParentCompositionContext(parent: CompositionContext?) {
        parentContext = parent
    }

    fun ensureComposition() {
        composed = parentContext != null
    }
}

class PopupWindowLayout(
    var onDismissRequest: (() -> Unit)?,
    var properties: PopupOptions,
    val composeView: View,
    var layoutDirection: LayoutDirection,
    val density: Density,
    val popupId: UUID,
) {
    val contentView = PopupContentView()
    var isShowing = false
        private set

    suspend fun trackPosition() {}

    fun show() {
        isShowing = true
    }

    fun dismiss() {
        isShowing = false
    }

    fun update(onDismissRequest: (() -> Unit)?, properties: PopupOptions, layoutDirection: LayoutDirection) {
        this.onDismissRequest = onDismissRequest
        this.properties = properties
        this.layoutDirection = layoutDirection
    }
}
