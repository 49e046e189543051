// Stands in for the Android-only ComposeScrollCaptureCallback of compose-ui: it captures one area of
// a scroll capture session and gives the bounds it drew.
package capture

import coroutines.callSuspend
import android.view.ScrollCaptureSession
import androidx.compose.ui.unit.IntRect

/** Captures an area: [capture] draws the part of the requested bounds it can and gives those bounds. */
class ScrollCaptureDelegate(private val capture: suspend (ScrollCaptureSession, IntRect) -> IntRect) {
    companion object {
        /** onScrollCaptureImageRequest with the caller's continuation passed by hand. */
        fun captureArea(delegate: ScrollCaptureDelegate, session: ScrollCaptureSession, bounds: IntRect, continuation: coroutines.Continuation): Any? =
            continuation.callSuspend { delegate.capture(session, bounds) }
    }
}
