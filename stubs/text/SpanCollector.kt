// Stand-in for emoji2's EmojiProcessor.MarkExclusionCallback (not served), merged into SpanCollector.
package text

import emoji.EmojiEntry
import emoji.MatchCollector

/** Kind 2 marks the emoji that spans all of [text] as excluded (bit 4 of its glyph state). */
class SpanCollector(private val text: String, @JvmField val kind: Int) : MatchCollector {
    override fun accept(sequence: CharSequence, start: Int, end: Int, entry: EmojiEntry): Boolean {
        if (start == 0 && end == text.length) {
            entry.glyphState = entry.glyphState or 4
            return false
        }
        return true
    }

    override fun getResult(): Any? = this
}
