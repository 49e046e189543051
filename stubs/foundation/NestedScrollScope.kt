// Part of the stand-in foundation.NestedScrollDispatcher (Compose UI's NestedScrollDispatcher): its scope field.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package foundation

import kotlinx.coroutines.CoroutineScope

/** scope: the coroutine scope of the node the dispatcher is attached to, or null when detached. */
val NestedScrollDispatcher.d: CoroutineScope? get() = dispatcher.scope
