/*
 * Keeps per-thread values in an immutable, sorted pair of arrays searched by thread id; the main
 * thread's id is read from Android's main Looper.
 */
package snapshot

import android.os.Looper

/** Thread ids as compose-runtime's SnapshotThreadLocal keys them. */
object ThreadIds {
    /** The map with no thread in it. */
    @JvmField
    val EMPTY = ThreadMap(LongArray(0), arrayOfNulls(0))

    @JvmStatic
    fun currentThreadId(): Long = Thread.currentThread().id
}

/** The main thread, whose value SnapshotThreadLocal keeps outside the map. */
object MainThread {
    @JvmStatic
    val id: Long
        get() = Looper.getMainLooper().thread.id
}

/**
 * Values by thread id (compose-runtime's ThreadMap): [keys] sorted, [values] at the same indexes.
 * A map is never grown in place; [with] gives a new one.
 */
class ThreadMap(private val keys: LongArray, @JvmField val values: Array<Any?>) {

    /** The index of [id], or a negative number when the thread is not in the map. */
    fun find(id: Long): Int = java.util.Arrays.binarySearch(keys, id)

    /** A copy of this map that also holds [value] for thread [id]. */
    fun with(value: Any?, id: Long): ThreadMap {
        // For an absent id, binarySearch answers minus the insertion point minus one, and this
        // line undoes that. With keys [3, 9] and id 5, the search gives -2, so at is 1. The id
        // must be absent, or at turns negative and the copies throw.
        val at = -(find(id) + 1)
        val newKeys = LongArray(keys.size + 1)
        val newValues = arrayOfNulls<Any?>(keys.size + 1)
        keys.copyInto(newKeys, 0, 0, at)
        values.copyInto(newValues, 0, 0, at)
        newKeys[at] = id
        newValues[at] = value
        // The tail moves one slot right, so the example gives [3, 5, 9].
        keys.copyInto(newKeys, at + 1, at)
        values.copyInto(newValues, at + 1, at)
        return ThreadMap(newKeys, newValues)
    }
}
