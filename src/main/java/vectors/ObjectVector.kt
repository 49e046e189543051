// MutableVector's array constructor is internal (published) API of compose-runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package vectors

import androidx.compose.runtime.collection.MutableVector

/**
 * ObjectVector is MutableVector; the factory below starts it at size 0 over the given array.
 */
typealias ObjectVector<T> = MutableVector<T>

/** An empty vector over [content], which gives its starting room. */
fun <T> ObjectVector(content: Array<T?>): MutableVector<T> = MutableVector(content, 0)
