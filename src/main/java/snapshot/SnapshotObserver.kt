// MutableScatterSet's elements and metadata are internal to androidx.collection.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package snapshot

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf

/**
 * The scopes that read each value, and the scopes that changes have [invalidated] but [onChanged]
 * has not yet been called for.
 */
class ObservedScopeMap(val onChanged: (Any?) -> Unit) {
    /**
     * A scope already in this set makes add return false, so recordInvalidation does not report it
     * again until the set is cleared.
     */
    val invalidated = MutableScatterSet<Any>()
    /**
     * LinkedHashSet ignores repeated reads by the same scope and keeps the scopes in first-read
     * order.
     */
    private val scopesByValue = HashMap<Any, MutableSet<Any>>()

    /** Notes that [scope] read [value]. */
    fun recordRead(value: Any, scope: Any) {
        scopesByValue.getOrPut(value) { LinkedHashSet() }.add(scope)
    }

    /** Marks the scopes that read any of [changes] invalidated; true when any was. */
    fun recordInvalidation(changes: Set<Any>): Boolean {
        var any = false
        for (value in changes) {
            // add runs before the || test, so every reader is marked even once any is true. With
            // readers A (already invalidated) and B (new), the result is true, because of B alone.
            scopesByValue[value]?.forEach { any = invalidated.add(it) || any }
        }
        return any
    }
}

/**
 * Collects changed values ([notifyChanges]) and hands them to its [scopeMaps]; ValueProducer id 14
 * sends the resulting notifications, guarded by [lock] and [sendingNotifications].
 */
class SnapshotObserver {
    val lock = Any()
    var sendingNotifications = false
    val scopeMaps: MutableVector<ObservedScopeMap> = mutableVectorOf()
    /**
     * Guarded by its own monitor, so notifyChanges never waits on lock.
     */
    private val pendingChanges = ArrayDeque<Set<Any>>()

    fun notifyChanges(changes: Set<Any>) {
        synchronized(pendingChanges) { pendingChanges.addLast(changes) }
    }

    /** Records every pending change in the scope maps; true when a scope was invalidated. */
    fun drainChanges(): Boolean {
        var invalidated = false
        while (true) {
            // Each set is taken under the queue's monitor and released before the maps are
            // touched. Sets queued meanwhile are picked up by this same loop, which ends only when
            // the queue is empty.
            val changes = synchronized(pendingChanges) { pendingChanges.removeFirstOrNull() } ?: break
            synchronized(lock) {
                scopeMaps.forEach { if (it.recordInvalidation(changes)) invalidated = true }
            }
        }
        return invalidated
    }
}
