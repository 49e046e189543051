/*
 * Sizing helpers: an iterable's size when it is a Collection, else a fallback, and a HashMap
 * capacity for an expected entry count.
 */
package collections

/** The stdlib's collectionSizeOrDefault: a collection's size, else [default]. */
object CollectionsKt {
    fun collectionSizeOrDefault(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default
}

/** The stdlib's mapCapacity: a HashMap capacity that holds [expectedSize] entries without growing. */
object y_2 {
    fun I(expectedSize: Int): Int = when {
        expectedSize < 0 -> expectedSize
        expectedSize < 3 -> expectedSize + 1
        // Divides by the 0.75 load factor and adds one, so 10 gives 13.33 + 1, which truncates to
        // 14.
        expectedSize < (1 shl 30) -> ((expectedSize / 0.75f) + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }
}
