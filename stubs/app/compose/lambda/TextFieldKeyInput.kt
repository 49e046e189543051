// Stand-in for compose-foundation's legacy TextFieldKeyInput (its internals are
// not served): the members ReferenceDispatcher id 1 uses.
package app.compose.lambda

import android.view.KeyEvent

interface TextFieldKeyInput {
    /** The prepared-selection state. */
    val f: foundation.a1_2

    /** Whether the field is editable. */
    val d: Boolean

    /** The dead-key combiner. */
    val i: text.DeadKeyCombiner

    /** The key mapping. */
    val j: KeyMapping

    /** The current value. */
    val c: textinput.TextFieldValue

    /** The offset mapping. */
    val g: Any?

    /** The field state, whose d() is the layout result. */
    val a: LayoutState

    /** onValueChange */
    val k: (textinput.TextFieldValue) -> Unit

    /** The undo manager's state, if any. */
    val h: c3_2?

    /** Applies the edit commands. */
    fun a(commands: List<Any?>)

    interface KeyMapping {
        /** The command for [event], or null. */
        fun a(event: KeyEvent): KeyCommand?
    }

    interface LayoutState {
        fun d(): Any?
    }
}
