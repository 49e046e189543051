// Stand-in for foundation's ContextMenuArea (see menurendering/MenuLocals.kt).
package menuarea

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import renderers.MenuRenderer

/** [content], with the menu [menuState] holds drawn over it while it holds one. */
@Composable
fun ContextMenuArea(
    modifier: Modifier,
    menuState: MutableState<Any?>,
    content: @Composable () -> Unit,
    renderer: MenuRenderer,
    hide: () -> Unit,
) {
    Box(modifier) {
        content()
        menuState.value?.let { renderer.Render(it, hide) }
    }
}
