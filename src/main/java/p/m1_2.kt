package p

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.IntState

/** foundation's ScrollState. */
typealias m1_2 = ScrollState

/** The scroll value, as a state (the shrunk build reads its `value` delegate). */
val ScrollState.a: IntState
    get() = object : IntState {
        override val intValue: Int get() = this@a.value
    }

/** intValue */
fun IntState.g(): Int = intValue
