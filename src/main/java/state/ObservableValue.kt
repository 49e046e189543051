/*
 * ObservableValue is Compose's read-only State over any nullable value.
 */
package state

typealias ObservableValue = androidx.compose.runtime.State<Any?>
