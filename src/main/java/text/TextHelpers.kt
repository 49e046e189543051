/*
 * Supplies an emoji-lookup contract with no lookup loaded, a code-point step and a
 * scroller-position factory. The step n moves one code point, so a surrogate pair counts as two
 * chars: in "a😀" from offset 1 it returns 3, and from 3 it returns -1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package text

import androidx.compose.foundation.gestures.Orientation

/** An emoji lookup: `b(text, index)` = the start of the emoji ending at [index], or -1. */
fun interface EmojiLookup {
    fun b(text: CharSequence, index: Int): Int
}

/** foundation's text helpers: the loaded emoji lookup ([r], none on this platform) and [n] = findFollowingBreak. */
object EmojiSupport {
    /**
     * Always null, so every caller has to handle the no-lookup case.
     */
    fun r(): EmojiLookup? = null

    /** The start of the code point after [offset] in [text], or -1 at the end. */
    fun n(offset: Int, text: String): Int =
        if (offset >= text.length) -1 else Character.offsetByCodePoints(text, offset, 1)
}

/** foundation's TextFieldScrollerPosition(orientation, initial offset). */
fun TextFieldScrollerPosition(orientation: Orientation, offset: Float): Any =
    androidx.compose.foundation.text.TextFieldScrollerPosition(orientation, offset)
