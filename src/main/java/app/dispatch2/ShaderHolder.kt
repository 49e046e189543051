/*
 * Pairs a shader-making brush with a size state, so a span can build a Shader sized to what it
 * fills.
 */
package app.dispatch2

import android.graphics.Shader
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Size

/** A brush that paints through a shader made for the size it fills. */
interface ShaderSource {
    fun createShader(size: Size): Shader?
}

/** A span that paints text with [brush] once its [sizeState] holds a real size (ValueProducer id 0). */
class ShaderHolder(val brush: ShaderSource, val sizeState: State<*>)
