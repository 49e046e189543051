// Stand-in for foundation's context-menu style and renderer provider (see menurendering/MenuLocals.kt).
package contextmenu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import menuarea.ContextMenuArea
import menurendering.MenuLocals
import renderers.MenuRenderers

object ContextMenuStyles {
    class Style(val textColor: Color)

    val DEFAULT = Style(Color.Black)
}

object ContextMenuProviders {
    /** Provides a renderer of its own to [content], which already has a controller. */
    @Composable
    fun ProvideRenderer(modifier: Modifier, content: @Composable () -> Unit) {
        val renderer = MenuRenderers.rememberRenderer(ContextMenuStyles.DEFAULT)
        val menuState = remember { mutableStateOf<Any?>(null) }
        CompositionLocalProvider(MenuLocals.renderer provides renderer) {
            ContextMenuArea(modifier, menuState, content, renderer, MenuLocals.controller.current!!.hide)
        }
    }
}
