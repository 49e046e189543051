/*
 * Minimal interfaces for objects exposing a record or an optional key.
 */
package records

/** Holds a [record]. */
interface RecordSource {
    val record: Any?
}

/** A node that may carry a key. */
interface KeyedNode {
    fun key(): Any?
}
