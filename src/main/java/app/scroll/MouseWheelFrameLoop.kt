package app.scroll

import androidx.compose.foundation.gestures.ScrollableState
import kotlinx.coroutines.CoroutineScope

/** foundation's ScrollableState. */
typealias d2_2 = ScrollableState

/** The frame-busy loop that runs while a mouse-wheel delta is awaited: [DispatchCoroutine] of [kind]. */
fun mouseWheelFrameLoop(arity: Int, completion: Any?, kind: Int): suspend CoroutineScope.() -> Unit = { DispatchCoroutine(kind).run(this) }
