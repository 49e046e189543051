/*
 * Creates empty Compose paths through ui-graphics' default Path factory.
 */
package graphics

import androidx.compose.ui.graphics.Path

/** New drawing objects. */
object GraphicsFactory {
    fun create(): Path = Path()
}
