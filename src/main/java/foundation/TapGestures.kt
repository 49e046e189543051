/*
 * Runs Compose foundation's tap detection for a gesture whose callbacks arrive untyped. The caller
 * packs the callbacks into l2_2. q2_2.b casts them back to their typed lambda shapes and calls
 * detectTapGestures inside callSuspend. The gesture loop therefore only ends when the caller's
 * coroutine is cancelled. An input of null throws NullPointerException before any detection
 * starts.
 */
package foundation

import coroutines.callSuspend
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

/** The press scope of tap detection over [input]. */
class l1_2(@JvmField val input: PointerInputScope?)

/** What one gesture of tap detection reacts to: the press, long-press, double-tap and tap callbacks. */
class l2_2(
    @JvmField val scope: CoroutineScope?,
    @JvmField val onPress: Any?,
    @JvmField val onLongPress: Function1<Any?, Any?>?,
    @JvmField val onDoubleTap: Function1<Any?, Any?>?,
    @JvmField val onTap: Function1<Any?, Any?>?,
    @JvmField val pressScope: l1_2,
    completion: Any?,
)

/** Gesture loops. */
object q2_2 {
    /**
     * Detects taps on [input] with [gesture]'s callbacks, gesture after gesture, until cancelled
     * (foundation's detectTapGestures, which keeps its own press scope), with the caller's
     * continuation passed by hand.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(input: PointerInputScope?, gesture: l2_2, continuation: coroutines.Continuation): Any? = continuation.callSuspend {
        // The casts are unchecked. A null callback stays null, and detectTapGestures then skips
        // that kind of gesture; for example, no wait for a second tap when onDoubleTap is null.
        val onDoubleTap = gesture.onDoubleTap as ((Offset) -> Unit)?
        val onLongPress = gesture.onLongPress as ((Offset) -> Unit)?
        val onTap = gesture.onTap as ((Offset) -> Unit)?
        val onPress = gesture.onPress as (suspend PressGestureScope.(Offset) -> Unit)?
        if (onPress == null) {
            // Named arguments leave onPress at detectTapGestures' own default handler.
            input!!.detectTapGestures(onDoubleTap = onDoubleTap, onLongPress = onLongPress, onTap = onTap)
        } else {
            // The positional order matches detectTapGestures' signature: double tap, long press,
            // press, tap.
            input!!.detectTapGestures(onDoubleTap, onLongPress, onPress, onTap)
        }
    }
}
