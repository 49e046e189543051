// Stand-in for foundation's context-menu renderer (see menurendering/MenuLocals.kt).
package renderers

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import contextmenu.ContextMenuStyles

/** Draws an open menu: each item's label, one per line. */
class MenuRenderer(val style: ContextMenuStyles.Style) {
    @Composable
    fun Render(items: Any?, hide: () -> Unit) {
        Column {
            (items as? List<*>)?.forEach { Text(it.toString(), color = style.textColor) }
        }
    }
}

object MenuRenderers {
    @Composable
    fun rememberRenderer(style: ContextMenuStyles.Style): MenuRenderer = remember(style) { MenuRenderer(style) }
}
