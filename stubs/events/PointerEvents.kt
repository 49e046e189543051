// Stand-ins for Compose UI's PointerInputEvent and InternalPointerEvent (internal, and shaped
// otherwise on the desktop), in one class.
package events

import sparse.LongSparseMap

/**
 * A batch of pointer input: the [items] are the pointers it reports; a batch made from another
 * also carries the [changes] by pointer id and the [source] batch they came from.
 */
class EventBatch(@JvmField val items: List<Any?>) {
    @JvmField
    var changes: LongSparseMap? = null

    @JvmField
    var source: EventBatch? = null

    constructor(changes: LongSparseMap, source: EventBatch) : this(source.items) {
        this.changes = changes
        this.source = source
    }
}
