package q2

import androidx.compose.ui.text.TextRange

/** Compose ui-text's TextRange. */
typealias p0 = TextRange

/** equals of two ranges. */
fun TextRange.Companion.b(first: TextRange, second: TextRange): Boolean = first == second
