// Stand-ins for Compose foundation's Android legacy text-input adapter internals (the adapter,
// its modifier node, the input-method bridge and request), as the merged
// LegacyPlatformTextInputServiceAdapter.startInput body (app.animation.CoroutineBlock variant 4)
// uses them.
package app.ime

import android.view.View
import android.view.inputmethod.InputMethodManager
import app.adapters.NodeAdapter
import kotlinx.coroutines.flow.MutableSharedFlow

/** The text field's modifier node that input is started for. */
class InputNode

/** The adapter of one text field: its running request and its stylus-handwriting requests. */
class InputAdapter {
    var currentRequest: InputRequest? = null
    val handwritingRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}

/** The platform input method of [view]. */
class InputMethodBridge(private val view: View) {
    fun startStylusHandwriting() {
        view.context.getSystemService(InputMethodManager::class.java)?.startStylusHandwriting(view)
    }
}

/** What the input method gets when input starts. */
class InputRequest(val view: View, val node: NodeAdapter, val bridge: InputMethodBridge)
