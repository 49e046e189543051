// Stand-in for androidx.core's SoftwareKeyboardControllerCompat (not served): the runnable that
// shows the soft keyboard.
package androidx.lifecycle

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Kind 11 shows the soft keyboard for the view [target]; it is the only kind named here. */
class ShowKeyboardRunnable(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 11) {
            val view = target as View
            val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Skips the focus handling AndroidX does before showing.
            manager.showSoftInput(view, 0)
        }
    }
}
