// The hash map's storage arrays are @PublishedApi internal to androidx.collection.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package collection

import androidx.collection.MutableLongObjectMap

/** androidx.collection's MutableLongObjectMap. */
typealias a0_2 = MutableLongObjectMap<Any?>

/** metadata: one control byte per slot, eight to a Long. */
val MutableLongObjectMap<*>.a: LongArray get() = metadata

/** values, by slot. */
val MutableLongObjectMap<*>.c: Array<Any?> get() = values

/** clear() */
fun MutableLongObjectMap<*>.a() = clear()
