/*
 * ValueCell is Compose's read-only State over any nullable value.
 */
package textstate

typealias ValueCell = androidx.compose.runtime.State<Any?>
