/*
 * Exposes Compose's derivedStateOf under this package, with State<T> also reachable as
 * StateHolder<T>.
 */
package app.runtime

import androidx.compose.runtime.State

typealias StateHolder<T> = State<T>

/** Compose runtime's state builders. */
object StateUtils {
    fun <T> derivedStateOf(calculation: () -> T): State<T> = androidx.compose.runtime.derivedStateOf(calculation)
}
