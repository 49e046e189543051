// MutableVector.content is internal (published) API of compose-runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package w0

import androidx.compose.runtime.collection.MutableVector

/**
 * b_2 fixes the element type to Any?, while the accessors below work on vectors of any element
 * type.
 */
typealias b_2 = MutableVector<Any?>

/** content: the backing array; only the first [c] slots are in use. */
val <T> MutableVector<T>.a: Array<T?> get() = content

/** size */
val MutableVector<*>.c: Int get() = size

/** clear */
fun MutableVector<*>.g() = clear()
