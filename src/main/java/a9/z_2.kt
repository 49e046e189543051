// ThreadState is internal to kotlinx-coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package a9

/** kotlinx-coroutines' ThreadState: the thread-context values saved while a coroutine runs. */
typealias z_2 = kotlinx.coroutines.internal.ThreadState
