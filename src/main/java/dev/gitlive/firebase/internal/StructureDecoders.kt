/*
 * Reads elements of lists and maps that are already decoded, by the element index a decoder asks
 * for.
 */
package dev.gitlive.firebase.internal

import kotlinx.serialization.descriptors.SerialDescriptor

/** The element at [index] of a decoded LIST: the list's own item. */
internal fun decodeElementAt(list: List<*>, descriptor: SerialDescriptor, index: Int): Any? = list[index]

/**
 * The element at [index] of a decoded MAP, whose entries are laid out as alternating keys and
 * values: even indices give the key of entry index / 2, odd ones its value.
 */
internal fun decodeValueAt(entries: List<*>, descriptor: SerialDescriptor, index: Int): Any? {
    val entry = entries[index / 2] as Map.Entry<*, *>
    // For example, index 5 reads the value of entry 2, and index 4 reads its key.
    return if (index % 2 == 0) entry.key else entry.value
}
