// Stand-ins for members of Compose UI's Android internals that SuspendLambdaGroup reads (ids 5 and 6): the
// PopupLayout's last on-screen location (E), its view (p) and updateParentBounds (k), and a text-input
// node's owner state (AndroidNode.b). Desktop Compose has neither an Android popup nor that text input.
package app.animation

import platform.PopupLayout
import platform.TextInputOwner
import platform.TextInputState
import platform.AndroidNode
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicReference

private val locations = WeakHashMap<PopupLayout, IntArray>()

val PopupLayout.E: IntArray get() = synchronized(locations) { locations.getOrPut(this) { IntArray(2) } }

/** The popup's Android view: desktop popups have none. */
val PopupLayout.p: android.view.View get() = throw UnsupportedOperationException("A desktop popup has no Android view")

/** Recomputes the parent bounds: the parent coordinates are read afresh on the next layout. */
fun PopupLayout.k() {}

private val owners = WeakHashMap<AndroidNode, TextInputOwner>()

val AndroidNode.b: TextInputOwner get() = synchronized(owners) { owners.getOrPut(this) { TextInputOwner(TextInputState(), AtomicReference(null)) } }

