// The set's storage arrays are @PublishedApi internal to androidx.collection.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package k

import androidx.collection.MutableScatterSet

/** androidx.collection's MutableScatterSet. */
typealias l0_2 = MutableScatterSet<Any?>

/** metadata: one control byte per slot, eight to a Long. */
val MutableScatterSet<*>.a: LongArray get() = metadata

/** elements, by slot. */
val MutableScatterSet<*>.b: Array<Any?> get() = elements

/** clear() */
fun MutableScatterSet<*>.b() = clear()

/** contains(element) */
fun MutableScatterSet<Any?>.c(element: Any?): Boolean = contains(element)

/** remove(element) */
fun MutableScatterSet<Any?>.l(element: Any?): Boolean = remove(element)
