/*
 * Two parser input views: the unread remainder, and the full source string.
 */
package parsing

/** Input being parsed; [remaining] is what is left of it. */
interface ParseInput {
    fun remaining(): CharSequence
}

/** Parse input held as a string [text]. */
interface StringParseInput {
    val text: String
}
