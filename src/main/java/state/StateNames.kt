/*
 * Renames Compose's read-only State and its Boolean MutableState for this package.
 */
package state

typealias ReadableValue<T> = androidx.compose.runtime.State<T>

/** The mutable state that a holder keeps by default (starting at false). */
typealias StateHandle = androidx.compose.runtime.MutableState<Boolean>
