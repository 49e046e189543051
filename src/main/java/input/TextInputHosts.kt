/*
 * Declares two interfaces, each exposing the Android view its owner works with.
 */
package input

import android.view.View

/** Owns the [view] whose input method is used. */
interface ImeHost {
    val view: View
}

/** Owns the [view] that text input connections are made for. */
interface TextInputHost {
    val view: View
}
