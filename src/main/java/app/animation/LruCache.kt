package app.animation

import java.util.LinkedHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class LruCache<K : Any, V : Any> : MutableMap<K, V> {
    private val map: MutableMap<K, V> = LinkedHashMap()
    private val maxSize = 10
    private val lock = ReentrantLock()

    /**
     * These are live views of the backing map; changes made through them bypass eviction.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = map.entries

    override val keys: MutableSet<K>
        get() = map.keys

    override val size: Int
        get() = map.size

    override val values: MutableCollection<V>
        get() = map.values

    // Drops the oldest entries while over capacity, then stores the entry at the newest end.
    fun insert(key: K, value: V): V? {
        // With a capacity below 1 nothing is stored, and the given value is returned.
        if (maxSize < 1) return value
        // Eviction runs before the put and makes room only for a new key, so the map holds at
        // most maxSize entries: with 10 entries a new key first evicts the oldest.
        while (map.size >= maxSize && !map.containsKey(key)) {
            val oldest = map.keys.first()
            // Stops if nothing was removed, so the loop cannot spin forever.
            if (remove(oldest) == null) break
        }
        return map.put(key, value)
    }

    override fun clear() {
        lock.withLock {
            map.clear()
        }
    }

    override fun containsKey(key: K): Boolean {
        return map.containsKey(key)
    }

    override fun containsValue(value: V): Boolean {
        return map.containsValue(value)
    }

    // A hit is moved to the newest end so it is evicted last.
    override fun get(key: K): V? {
        lock.withLock {
            val value = map.remove(key) ?: return null
            insert(key, value)
            return value
        }
    }

    override fun isEmpty(): Boolean {
        return map.isEmpty()
    }

    override fun put(key: K, value: V): V? {
        lock.withLock {
            return insert(key, value)
        }
    }

    override fun putAll(from: Map<out K, V>) {
        lock.withLock {
            for (entry in from.entries) {
                insert(entry.key, entry.value)
            }
        }
    }

    override fun remove(key: K): V? {
        lock.withLock {
            return map.remove(key)
        }
    }
}
