/*
 * Views a ScrollState's position as an IntState and reads any IntState's int value.
 */
package foundation

import androidx.compose.runtime.IntState

/** foundation's ScrollState. */
typealias ScrollState = androidx.compose.foundation.ScrollState

/** The scroll value, as a state (its `value` delegate). */
val androidx.compose.foundation.ScrollState.a: IntState
    get() = object : IntState {
        // Reads the scroll value on every access, so nothing is cached.
        override val intValue: Int get() = this@a.value
    }

/** intValue */
fun IntState.g(): Int = intValue
