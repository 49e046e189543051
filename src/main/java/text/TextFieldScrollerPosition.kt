// TextFieldScrollerPosition is internal to foundation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "CONFLICTING_OVERLOADS")

package text

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.State

/** foundation's TextFieldScrollerPosition. */
typealias TextFieldScrollerPosition = androidx.compose.foundation.text.TextFieldScrollerPosition

/** The scroll offset, as a state (its `offset` delegate). */
val androidx.compose.foundation.text.TextFieldScrollerPosition.a: FloatState
    get() = object : FloatState {
        // Reads offset on each access, so the wrapper follows the position live instead of holding
        // a copy; every read of a builds a new wrapper.
        override val floatValue: Float get() = offset
    }

/** The orientation, as a state (its `orientation` delegate). */
val androidx.compose.foundation.text.TextFieldScrollerPosition.f: State<Orientation>
    get() = object : State<Orientation> {
        // Orientation is read through the same live getter, with nothing stored in the wrapper.
        override val value: Orientation get() = orientation
    }

/** floatValue */
fun FloatState.g(): Float = floatValue
