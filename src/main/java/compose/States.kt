/*
 * Aliases and plain wrappers for Compose's state builders, reachable as members of the
 * SnapshotStateKt object.
 */
package compose

/** Compose runtime's State and MutableState. */
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

typealias State<T> = androidx.compose.runtime.State<T>

/** The runtime's state builders. */
object SnapshotStateKt {
    fun <T> mutableStateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

    // The returned state recomputes calculation after the states it read change.
    fun <T> derivedStateOf(calculation: () -> T): State<T> = androidx.compose.runtime.derivedStateOf(calculation)
}
