// The set's storage arrays are @PublishedApi internal to androidx.collection.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package collection

/** androidx.collection's MutableScatterSet. */
typealias MutableScatterSet = androidx.collection.MutableScatterSet<Any?>

/** metadata: one control byte per slot, eight to a Long. */
val androidx.collection.MutableScatterSet<*>.a: LongArray get() = metadata

/** elements, by slot. */
val androidx.collection.MutableScatterSet<*>.b: Array<Any?> get() = elements

/** clear() */
fun androidx.collection.MutableScatterSet<*>.b() = clear()

/** contains(element) */
fun androidx.collection.MutableScatterSet<Any?>.c(element: Any?): Boolean = contains(element)

/** remove(element) */
fun androidx.collection.MutableScatterSet<Any?>.l(element: Any?): Boolean = remove(element)
