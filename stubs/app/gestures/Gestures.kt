// Stand-ins for Compose foundation's drag and tap gesture internals (draggable node, its drag
// tracker and scope, the tap-and-press detector) as the merged gesture bodies
// (app.animation.CoroutineBlock variants 7 and 8) use them.
package app.gestures

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

/** How a drag starts: the position it starts at. */
class GestureConfig(val startPosition: Any?)

/** The scope a drag reports its deltas in. */
fun interface DragScope {
    fun dragBy(delta: Float)
}

/** A node that can be dragged. */
class ScrollNode {
    companion object {
        /** Where a drag of [node] with [config] starts. */
        fun resolveStart(node: ScrollNode, config: GestureConfig): Any? = config.startPosition
    }
}

/** Follows a drag: [current] is where it is. */
class DragTracker {
    var current: Any? = null

    /** Runs [onDrag], then [onEnd] however it ends. */
    suspend fun track(onDrag: suspend () -> Unit, onEnd: () -> Unit) {
        try {
            onDrag()
        } finally {
            onEnd()
        }
    }
}

/** What a press calls. */
fun interface PressHandler {
    fun onPress(change: PointerInputChange)
}

/** One tap-and-press gesture: the first down goes to the press handler and then to [onEvent]. */
class GestureBlock(
    private val scope: CoroutineScope,
    private val onGesture: Function3<Any?, Any?, Any?, Any?>,
    private val onEvent: (Any?) -> Any?,
    private val pressHandler: PressHandler,
) {
    suspend fun AwaitPointerEventScope.gesture() {
        val down = awaitFirstDown()
        pressHandler.onPress(down)
        onGesture(scope, down, this)
        onEvent(down.position)
    }
}

object GestureDetector {
    /** Runs [block] for every gesture in [scope]. */
    suspend fun detect(scope: PointerInputScope, block: GestureBlock) {
        scope.awaitEachGesture { with(block) { gesture() } }
    }
}
