/*
 * A single-method interface, so a Kotlin lambda can serve as an observer.
 */
package observer

/** Told of each change of a session. */
fun interface ChangeObserver {
    fun onChange(change: Any?)
}
