// Stand-ins for Compose UI/foundation Android internals: a_2 gives the
// content-capture event flow (none on desktop; its target is ContentCaptureSessionCompat), e_2 the cursor blink state
// (a = show the cursor, c = its alpha), j_2 an unidentified handler.
package platform

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import kotlinx.coroutines.flow.StateFlow

class a_2 {
    fun i(): StateFlow<Any?>? = null
}


class CursorBlink(@JvmField val a: Boolean) {
    @JvmField
    val c: MutableFloatState = mutableFloatStateOf(0f)
}

class j_2
