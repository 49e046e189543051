package text

/** Compose ui-text's TextRange. */
typealias TextRange = androidx.compose.ui.text.TextRange

/** equals of two ranges. */
fun androidx.compose.ui.text.TextRange.Companion.b(first: androidx.compose.ui.text.TextRange, second: androidx.compose.ui.text.TextRange): Boolean = first == second

/** The packed form the decompiled code masks: start in the high 32 bits, end in the low ones. */
infix fun androidx.compose.ui.text.TextRange.and(mask: Long): Long = ((start.toLong() shl 32) or (end.toLong() and 0xffffffffL)) and mask
