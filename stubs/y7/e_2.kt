// Stand-in for kotlin-stdlib's MapBuilder (kotlin.collections.builders): the slot
// storage that app.collection.MapIterator walks. The stdlib keeps these fields private, so the
// iterator cannot reach the real ones.
package y7

class e_2(capacity: Int) {
    /** modCount: bumped by every structural change, so iterators notice changes they did not make. */
    @JvmField var l: Int = 0

    /** length: the slots used so far, live or removed. */
    @JvmField var f: Int = 0

    /** presenceArray: for each slot, a hash index (>= 0) while its entry lives, -1 once removed. */
    @JvmField var c: IntArray = IntArray(capacity)

    /** The live entries. */
    var size: Int = 0
        private set

    /** Set once the map is built; a read-only map refuses removals. */
    var isReadOnly: Boolean = false

    /** checkIsMutable. */
    fun c() {
        if (isReadOnly) throw UnsupportedOperationException()
    }

    /** removeEntryAt: marks slot [index] removed. */
    fun m(index: Int) {
        // MapBuilder's removeEntryAt also clears the slot's key, value and hash entry; this only
        // marks it.
        c[index] = -1
        size--
        l++
    }
}
