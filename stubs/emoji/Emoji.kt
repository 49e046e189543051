// Stand-ins for emoji2's TypefaceEmojiRasterizer, its flatbuffer MetadataItem, MetadataRepo.Node,
// GlyphChecker / DefaultGlyphChecker, EmojiProcessor.EmojiProcessCallback and ProcessorSm (not
// served).
package emoji

import android.text.TextPaint
import android.util.SparseArray
import java.nio.ByteBuffer

/** One emoji's flatbuffer table: [buffer] holds it at [position]. */
class MetadataItem(@JvmField val buffer: ByteBuffer, @JvmField val position: Int) {
    /** Where the field at [vtableOffset] of the table's vtable lies, relative to [position]; 0 if absent. */
    fun offsetOf(vtableOffset: Int): Int {
        val vtable = position - buffer.getInt(position)
        return if (vtableOffset < buffer.getShort(vtable)) buffer.getShort(vtable + vtableOffset).toInt() else 0
    }
}

/**
 * An emoji of the font. [glyphState] caches the platform glyph check in its low two bits (0
 * unchecked, 1 no glyph, 2 has glyph); bit 4 marks an excluded emoji.
 */
class EmojiEntry(private val item: MetadataItem, @JvmField val isDefaultEmoji: Boolean) {
    @JvmField
    var glyphState: Int = 0

    fun metadata(): MetadataItem = item
}

/** Says whether the platform can already draw a sequence. */
interface GlyphChecker

/** Checks with [paint]'s hasGlyph; [BUILDER] is the per-thread text buffer for the check. */
class PaintGlyphChecker(@JvmField val paint: TextPaint) : GlyphChecker {
    companion object {
        @JvmField
        val BUILDER = ThreadLocal<StringBuilder>()
    }
}

/** Receives each emoji span found; false from [accept] stops the search. */
interface MatchCollector {
    fun accept(sequence: CharSequence, start: Int, end: Int, entry: EmojiEntry): Boolean
    fun getResult(): Any?
}

@Suppress("UNCHECKED_CAST")
private fun <T> absent(): T = null as T

/**
 * A node of the code-point trie: its children by code point, and the emoji that ends here. [entry]
 * is null on a node where no emoji ends, as the Java original's unannotated getter may be.
 */
class TrieNode(@JvmField val children: SparseArray<TrieNode>?, entry: EmojiEntry?) {
    @JvmField
    val entry: EmojiEntry = entry ?: absent()
}

/** The walk over the trie: state 1 is idle, 2 a candidate in progress of [depth] code points. */
class MatchState(private val root: TrieNode) {
    @JvmField
    var state: Int = 1

    @JvmField
    var node: TrieNode = root

    @JvmField
    var matched: TrieNode = root

    @JvmField
    var depth: Int = 0

    @JvmField
    var lastCodePoint: Int = 0

    /** Back to idle at the root. */
    fun reset(): Int {
        state = 1
        node = root
        depth = 0
        return 2
    }

    /** A single code point is an emoji when its entry is emoji-style or U+FE0F followed it. */
    fun canEndHere(): Boolean = node.entry.isDefaultEmoji || lastCodePoint == 65039
}
