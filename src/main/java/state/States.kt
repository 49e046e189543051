/*
 * Puts Compose's snapshot state types and factories under package-local names; SnapshotValue and
 * MutableValue expand to the same MutableState, so values pass freely between them.
 */
package state

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf

/** Compose's snapshot states under the player's names. */
typealias SnapshotValue<T> = MutableState<T>

typealias MutableValue<T> = MutableState<T>

typealias FloatValue = MutableFloatState

fun FloatValue(value: Float): FloatValue = mutableFloatStateOf(value)

object States {
    fun <T> mutableValueOf(value: T): MutableState<T> = mutableStateOf(value)
}
