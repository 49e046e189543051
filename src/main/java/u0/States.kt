package u0

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf

/** Compose runtime's State and MutableState, as the decompiled player names them. */
typealias f1_2<T> = MutableState<T>

typealias o2_2<T> = State<T>

typealias e0_2<T> = State<T>

/** The runtime's state builders: `s` = mutableStateOf, `p` = derivedStateOf. */
object b_2 {
    fun <T> s(value: T): MutableState<T> = mutableStateOf(value)

    fun <T> p(calculation: () -> T): State<T> = derivedStateOf(calculation)
}
