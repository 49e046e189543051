// Stand-in for androidx.collection's ContainerHelpers.binarySearch (internal).
package search

object BinarySearch {
    /** The index of [key] in the first [size] sorted [keys]; if absent, the inverse of where it would go. */
    fun search(keys: LongArray, size: Int, key: Long): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            val mid = (lo + hi) ushr 1
            val midVal = keys[mid]
            if (midVal < key) {
                lo = mid + 1
            } else if (midVal > key) {
                hi = mid - 1
            } else {
                return mid
            }
        }
        return lo.inv()
    }
}
