// Stand-in for foundation's MouseWheelScrollingLogic (R8 foundation.MouseWheelScrollingLogic): the scrolling state [b], the
// density [e], the channel of wheel deltas [f] and the receiving job [g]; [Companion.a] dispatches
// one delta as a scroll.
package foundation

import coroutines.callSuspend
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.Continuation

class MouseWheelScrollingLogic(@JvmField val b: Any?, @JvmField val e: Density, @JvmField val f: Channel<Any?> = Channel(Channel.UNLIMITED)) {
    @JvmField
    var g: Job? = null

    companion object {
        /**
         * Scrolls once by the delta's y, ignoring threshold and speed; Compose may animate
         * instead.
         */
        @JvmStatic
        fun a(logic: MouseWheelScrollingLogic, state: ScrollableState, delta: app.scroll.MouseWheelScrollDelta, threshold: Float, speed: Float, continuation: Continuation<Any?>): Any? =
            continuation.callSuspend { state.scrollBy(delta.a.y) }
    }
}
