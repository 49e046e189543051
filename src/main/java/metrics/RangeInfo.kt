package metrics

import model.NamedEntry
import model.namedEntries

/**
 * A precomposition layer as the expressions see it: the frame range [rangeStart] to [rangeEnd], the
 * current [position] in it, and its [items] (layers), any of which may be missing.
 */
class RangeInfo(
    val rangeStart: Float?,
    val rangeEnd: Float?,
    val position: Float?,
    val items: List<Any?>?,
) {
    /** The [items] with their names, or null without items. */
    val entries: List<NamedEntry>? get() = items?.let { namedEntries(it) }
}
