// Stand-in for foundation's MouseWheelScrollingLogic (R8 m4.a_2): the scrolling state [b], the
// density [e], the channel of wheel deltas [f] and the receiving job [g]; [Companion.a] dispatches
// one delta as a scroll.
package m4

import coroutines.callSuspend
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.Continuation

class a_2(@JvmField val b: Any?, @JvmField val e: Density, @JvmField val f: Channel<Any?> = Channel(Channel.UNLIMITED)) {
    @JvmField
    var g: Job? = null

    companion object {
        @JvmStatic
        fun a(logic: a_2, state: ScrollableState, delta: app.scroll.c1_2, threshold: Float, speed: Float, continuation: Continuation<Any?>): Any? =
            continuation.callSuspend { state.scrollBy(delta.a.y) }
    }
}
