/*
 * Bundles three two-argument operations into one function object chosen by startIndex; the last
 * finds the earliest delimiter in text.
 */
package dev.gitlive.firebase.internal

import p9.g_2

class DelimitedRangeFinder(
    @JvmField val startIndex: Int,
    @JvmField val delimiters: List<*>
) : (Any?, Any?) -> Any? {
    // startIndex picks which of the grouped functions runs
    override fun invoke(input: Any?, index: Any?): Any? = when (startIndex) {
        0 -> decodeElementAt(delimiters, input as g_2, index as Int)
        1 -> decodeValueAt(delimiters, input as g_2, index as Int)
        else -> {
            @Suppress("UNCHECKED_CAST")
            val firstMatch = (input as CharSequence).findAnyOf(delimiters as List<String>, index as Int)
            // Yields the match's start offset and the matched delimiter's length, or null when
            // none occurs from index on.
            firstMatch?.let { Pair(it.first, it.second.length) }
        }
    }
}
