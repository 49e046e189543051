// Stand-in for Compose UI's KeyEvent.type on Android, as the platform.KeyEventStatics statics name it.
package platform

import android.view.KeyEvent

/** The Compose KeyEventType of [event]: 2 KeyDown, 1 KeyUp, 0 Unknown. */
fun KeyEventStatics.J(event: KeyEvent): Int = when (event.action) {
    KeyEvent.ACTION_DOWN -> 2
    KeyEvent.ACTION_UP -> 1
    else -> 0
}
