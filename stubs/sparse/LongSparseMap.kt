// Stand-in for androidx.collection's LongSparseArray storage as code inlined from it reaches it
// (keys, values, size, the garbage flag and the private DELETED sentinel, which the served class
// keeps to itself).
package sparse

import search.BinarySearch

object SparseDefaults {
    /** Marks a removed entry until the map is compacted. */
    @JvmField
    val DELETED: Any = Any()
}

/** Values by Long key, keys sorted; removed entries hold [SparseDefaults.DELETED] and set [hasGarbage]. */
class LongSparseMap(capacity: Int) {
    @JvmField
    var hasGarbage: Boolean = false

    @JvmField
    var keys: LongArray = LongArray(capacity)

    @JvmField
    var values: Array<Any?> = arrayOfNulls(capacity)

    @JvmField
    var size: Int = 0

    /** Puts [value] under [key] (value first); a removed slot is reused, and garbage is compacted before growing. */
    fun put(value: Any?, key: Long) {
        var index = BinarySearch.search(keys, size, key)
        if (index >= 0) {
            values[index] = value
            return
        }
        index = index.inv()
        if (index < size && values[index] === SparseDefaults.DELETED) {
            keys[index] = key
            values[index] = value
            return
        }
        if (hasGarbage && size >= keys.size) {
            compact()
            index = BinarySearch.search(keys, size, key).inv()
        }
        if (size >= keys.size) {
            // Doubles the capacity (at least 4), where androidx.collection's LongSparseArray grows
            // to its ideal array size for size + 1.
            val newSize = maxOf(size * 2, 4)
            keys = keys.copyOf(newSize)
            values = values.copyOf(newSize)
        }
        if (size - index != 0) {
            keys.copyInto(keys, index + 1, index, size)
            values.copyInto(values, index + 1, index, size)
        }
        keys[index] = key
        values[index] = value
        size++
    }

    private fun compact() {
        var kept = 0
        for (i in 0 until size) {
            val value = values[i]
            if (value !== SparseDefaults.DELETED) {
                keys[kept] = keys[i]
                values[kept] = value
                kept++
            }
        }
        values.fill(null, kept, size)
        size = kept
        hasGarbage = false
    }
}
