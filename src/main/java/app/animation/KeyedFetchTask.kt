/*
 * Provides two suspending tasks: a cache-or-load lookup keyed by a string in an LruCache, and a
 * drag that moves an AnchorState to a target value and, if the change is confirmed, settles there.
 */
package app.animation

import app.anchors.AnchorDragScope
import app.anchors.AnchorState

class KeyedFetchTask(
    private val asyncCache: LruCache<String, Any>,
    private val key: String,
    private val block: suspend () -> Any,
) {
    suspend operator fun invoke(): Any {
        // A hit is also moved to the newest end of the cache, so repeated reads keep it from
        // eviction.
        val existing = asyncCache.get(key)
        if (existing != null) {
            return existing
        }
        // On a miss, block runs outside the cache lock; if it throws, nothing is stored and the
        // exception reaches the caller.
        val loaded = block()
        asyncCache.put(key, loaded)
        return loaded
    }
}

// Claims the drag for the target value and settles on it once the change is confirmed.
class AnchoredDragTask(
    private val state: AnchorState,
    private val targetValue: Any?,
    private val block: suspend AnchorDragScope.(Any?) -> Unit,
) {
    suspend operator fun invoke() {
        state.dragTarget = targetValue
        androidx.compose.foundation.gestures.Restartable.c(
            { state.dragInputs() },
            { inputs: Any? -> state.dragScope.block(inputs) },
        )
        // A rejected change leaves currentValue and the drag offset as they were.
        if (state.confirmValueChange(targetValue)) {
            val offset = state.anchors().positionOf(targetValue)
            state.dragScope.dragTo(offset, state.lastVelocity)
            state.currentValue = targetValue
            state.settle(targetValue)
        }
    }
}
