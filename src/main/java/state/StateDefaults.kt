/*
 * Supplies an AutoCloseable alias and a sentinel that only ever equals itself, since a plain Any
 * compares by identity.
 */
package state

/** Closes what it holds. */
typealias ClosableState = AutoCloseable

object StateDefaults {
    /** Stands for "no value" where null is a value. */
    @JvmField
    val EMPTY: Any = Any()
}
