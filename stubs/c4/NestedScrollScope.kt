// Part of the stand-in c4.f_2 (Compose UI's NestedScrollDispatcher): its scope field.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package c4

import kotlinx.coroutines.CoroutineScope

/** scope: the coroutine scope of the node the dispatcher is attached to, or null when detached. */
val f_2.d: CoroutineScope? get() = dispatcher.scope
