// Stand-in for foundation's context-menu controller (see menurendering/MenuLocals.kt).
package menucontrol

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import menuarea.ContextMenuArea
import menurendering.MenuLocals

/** Closes the open menu. */
class MenuController(val hide: () -> Unit)

object MenuControllers {
    @Composable
    fun rememberController(hide: () -> Unit): MenuController = remember(hide) { MenuController(hide) }

    /** Provides a controller of its own to [content], drawn with the renderer already provided. */
    @Composable
    fun ProvideController(modifier: Modifier, content: @Composable () -> Unit) {
        val menuState = remember { mutableStateOf<Any?>(null) }
        val hide: () -> Unit = remember { { menuState.value = null } }
        val controller = rememberController(hide)
        CompositionLocalProvider(MenuLocals.controller provides controller) {
            // This throws when no renderer is provided, because MenuLocals.renderer is null by
            // default, while foundation's representation local has a default menu.
            ContextMenuArea(modifier, menuState, content, MenuLocals.renderer.current!!, hide)
        }
    }
}
