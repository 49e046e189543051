/*
 * Exposes a FontWeight's numeric weight as the one-letter property a.
 */
package text

typealias FontWeight = androidx.compose.ui.text.font.FontWeight

/** weight */
val androidx.compose.ui.text.font.FontWeight.a: Int get() = weight
