// Stand-ins for foundation's context-menu pieces (ContextMenuArea, its controller and renderer
// locals, and the default style). The menu is a column of its items' labels
// shown over the area while the menu state holds items.
package menurendering

import androidx.compose.runtime.staticCompositionLocalOf
import menucontrol.MenuController
import renderers.MenuRenderer

object MenuLocals {
    val controller = staticCompositionLocalOf<MenuController?> { null }
    val renderer = staticCompositionLocalOf<MenuRenderer?> { null }
}
