// Stand-in for Compose UI's Android PlatformTextInputSession: the view input is started on, and
// the input method call that runs until the session is cancelled.
package app.platform

import android.view.View
import kotlinx.coroutines.awaitCancellation

class TextInputSession(val view: View) {
    var request: Any? = null
        private set

    /** Hands [request] to the input method and keeps it until cancelled; never returns. */
    suspend fun startInputMethod(request: Any?): Nothing {
        // Only stored; Compose also restarts the view's input method.
        this.request = request
        try {
            awaitCancellation()
        } finally {
            this.request = null
        }
    }
}
