/*
 * Mutates the caller's builder in place, so the builder keeps the appended text after concat
 * returns.
 */
package strings

object StringBuilders {
    /** Appends [text] and [end] to [builder] and returns the whole string. */
    fun concat(builder: StringBuilder, text: String, end: Char): String =
        builder.append(text).append(end).toString()
}
