// MutableVectorWithMutationTracking is internal to compose-ui.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package collection

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.node.MutableVectorWithMutationTracking

/**
 * Star-projected alias for compose-ui's internal mutation-tracking vector; the b extension below
 * reaches the plain MutableVector inside it, with the same element type.
 */
typealias e0_2 = MutableVectorWithMutationTracking<*>

/** vector */
val <T> MutableVectorWithMutationTracking<T>.b: MutableVector<T> get() = vector
