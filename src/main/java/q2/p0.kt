package q2

import androidx.compose.ui.text.TextRange

/** Compose ui-text's TextRange. */
typealias p0 = TextRange

/** equals of two ranges. */
fun TextRange.Companion.b(first: TextRange, second: TextRange): Boolean = first == second

/** The packed form the decompiled code masks: start in the high 32 bits, end in the low ones. */
infix fun TextRange.and(mask: Long): Long = ((start.toLong() shl 32) or (end.toLong() and 0xffffffffL)) and mask
