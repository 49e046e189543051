/*
 * A Modifier.Node base for drag handling whose state sits in public @JvmField fields, so the event
 * loop and subclasses read and write them directly; DragEventLoop reads the channel y and calls
 * onDragEvent, which does nothing unless a subclass overrides it.
 */
package app.scroll

import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/**
 * The state of a drag gesture node (foundation's DragGestureNode, internal to the library): [v]
 * says whether a pointer change may start a drag, [y] carries the drag events to the coroutine
 * that [A] marks as started, and [B] is the pending touch-slop overshoot, packed.
 */
open class DragGestureNode(@JvmField var v: (Any?) -> Any?) : Modifier.Node() {
    @JvmField
    var A: Boolean = false

    @JvmField
    var B: Long = 0L

    @JvmField
    var y: Channel<Any?>? = null

    /** The node's coroutine scope, live while the node is attached. */
    fun r0(): CoroutineScope = coroutineScope

    /** Takes one drag event from [y]; a node that handles drags overrides this. */
    open suspend fun onDragEvent(event: Any?) {}
}
