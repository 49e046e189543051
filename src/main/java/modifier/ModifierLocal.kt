/*
 * Names Compose's ModifierLocal, with its value type left as a star projection.
 */
package modifier

typealias ModifierLocal = androidx.compose.ui.modifier.ModifierLocal<*>
