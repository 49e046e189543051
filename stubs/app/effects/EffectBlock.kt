// Stand-in for Compose foundation's drag-end callback (kind 1): clears the drag tracker's
// position when a drag of the node ends.
package app.effects

import app.gestures.DragTracker
import app.gestures.GestureConfig
import app.gestures.ScrollNode

class EffectBlock(
    private val node: ScrollNode,
    private val tracker: DragTracker,
    private val config: GestureConfig,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        tracker.current = null
    }
}
