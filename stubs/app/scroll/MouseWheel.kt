// Stand-ins for foundation's mouse-wheel scrolling internals: MouseWheelScrollDelta is
// MouseWheelScrollDelta, MouseWheelAnimation the threshold and speed of its animation, o2_2.a the no-op press
// gesture of detectTapGestures, l1_2 a runner started after a job.
package app.scroll

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.coroutines.Continuation

class MouseWheelScrollDelta(val a: Offset, @JvmField val b: Long, @JvmField val c: Boolean)

object MouseWheelAnimation {
    val a: Dp = 6.dp

    val b: Dp = 1.dp
}

object o2_2 {
    @JvmField
    val a: suspend PressGestureScope.(Offset) -> Unit = {}
}

fun interface l1_2 {
    fun d(continuation: Continuation<Any?>): Any?
}
