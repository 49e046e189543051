package app.dispatch2

import android.graphics.Shader
import androidx.compose.runtime.State

/** A brush that paints through a [shader]. */
interface ShaderSource {
    val shader: Shader?
}

/** A span that paints text with [brush] once its [sizeState] holds a real size (ValueProducer id 0). */
class ShaderHolder(val brush: ShaderSource, val sizeState: State<*>)
