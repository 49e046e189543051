/*
 * Holds what a legacy text field gives the platform input method as mutable fields, each starting
 * at a default and assigned after construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package textinput

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue

/**
 * What a legacy text field hands the platform input method when input starts (foundation's
 * Android-only LegacyTextInputMethodRequest): the text, the IME options, the two callbacks, and
 * the field's state, selection manager and view configuration, which are null when the adapter
 * has no input node.
 */
class InputMethodRequest {
    /**
     * Empty text and selection until the caller assigns the field's value.
     */
    var value: TextFieldValue = TextFieldValue()
    var imeOptions: ImeOptions = ImeOptions.Default
    /**
     * Both callbacks start null, so whoever invokes them must check first.
     */
    var onEditCommand: Function1<*, *>? = null
    var onImeActionPerformed: Function1<*, *>? = null
    internal var textFieldState: LegacyTextFieldState? = null
    internal var selectionManager: TextFieldSelectionManager? = null
    var viewConfiguration: ViewConfiguration? = null
}
