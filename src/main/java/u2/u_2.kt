@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package u2

/** A resolved typeface that never changes (ui-text's internal TypefaceResult.Immutable). */
internal typealias u_2 = androidx.compose.ui.text.font.TypefaceResult.Immutable
