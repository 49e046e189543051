// Stands in for androidx.room's InvalidationTracker and its Observer (room-runtime, an Android-only
// AAR that is not served), under the names the merged androidx.room classes give them: only the
// members that Room's createFlow calls.
package androidx.room

import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArraySet


/** An observer of writes to the database [tables]; told which of them changed. */
abstract class InvalidationObserver(@JvmField val tables: Array<String>) {
    abstract fun onInvalidated(tables: Set<String>)
}

/** Keeps the observers of a database's table changes. */
class InvalidationTracker {
    private val observers = CopyOnWriteArraySet<InvalidationObserver>()

    /**
     * Unlike Room, this stub never checks the table names and never calls onInvalidated, so
     * observers are never told of writes.
     */
    fun addObserver(observer: InvalidationObserver) {
        observers.add(observer)
    }

    fun removeObserver(observer: InvalidationObserver) {
        observers.remove(observer)
    }
}

private val trackers = WeakHashMap<RoomDatabase, InvalidationTracker>()

/** The database's invalidation tracker, one per database. */
val RoomDatabase.invalidationTracker: InvalidationTracker
    get() = synchronized(trackers) { trackers.getOrPut(this) { InvalidationTracker() } }
