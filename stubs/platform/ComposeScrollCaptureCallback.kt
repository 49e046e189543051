// Stand-in for Compose UI's ComposeScrollCaptureCallback (R8 platform.ComposeScrollCaptureCallback): the scroll animation [f]
// (its offset b, and b(delta) scrolls by delta) and the in-progress flag [c].b.
package platform

import coroutines.callSuspend
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.Continuation

class ComposeScrollCaptureCallback {
    class Scroller {
        @JvmField
        var b: Float = 0f

        fun b(delta: Float, continuation: Continuation<Any?>): Any? = continuation.callSuspend { b += delta }
    }

    class Flag {
        @JvmField
        val b: MutableState<Any?> = mutableStateOf(false)
    }

    @JvmField
    val f = Scroller()

    @JvmField
    val c = Flag()
}
