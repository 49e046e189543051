// Stand-in for Compose UI's KeyEvent.type on Android, as the x1.c_2 statics name it.
package x1

import android.view.KeyEvent

/** The Compose KeyEventType of [event]: 2 KeyDown, 1 KeyUp, 0 Unknown. */
fun c_2.J(event: KeyEvent): Int = when (event.action) {
    KeyEvent.ACTION_DOWN -> 2
    KeyEvent.ACTION_UP -> 1
    else -> 0
}
