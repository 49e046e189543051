/*
 * Feeds a drag node's channel events to the node one at a time, in the order they were sent.
 */
package app.scroll

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * The coroutine of a drag gesture node [node]: while its scope lives, each event sent on the
 * node's channel is handed to the node in order.
 */
class DragEventLoop(private val node: DragGestureNode, completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The channel is read once: with none the loop ends at once, and a channel set later is
        // not seen.
        val channel = node.y ?: return
        while (scope.isActive) {
            node.onDragEvent(channel.receive())
        }
    }
}
