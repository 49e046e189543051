// Stand-ins for kotlinx-collections-immutable's PersistentOrderedSet and its Links, which
// compose-runtime shades and keeps internal: an immutable insertion-ordered set whose elements
// link to their neighbours.
package app.collections.ordered

import app.collections.marker.EndOfChain

/** An element's neighbours; [EndOfChain] at either end. */
class Links(val previous: Any?, val next: Any?)

/** An immutable map of elements to their links; [put] gives a new map. */
class LinkMap(private val entries: Map<Any?, Links> = emptyMap()) {
    fun containsKey(key: Any?): Boolean = entries.containsKey(key)

    operator fun get(key: Any?): Links? = entries[key]

    fun put(key: Any?, links: Links): LinkMap = LinkMap(entries + (key to links))

    fun minus(key: Any?): LinkMap = LinkMap(entries - key)

    val size: Int get() = entries.size
}

/** The elements from [first] to [last] in the order they were added. */
class OrderedSet(val first: Any?, val last: Any?, val map: LinkMap) {
    fun isEmpty(): Boolean = map.size == 0

    /** This set without [element] (this set when it has none). */
    fun remove(element: Any?): OrderedSet {
        val links = map[element] ?: return this
        var next = map.minus(element)
        if (links.previous !== EndOfChain) next = next.put(links.previous, Links(next[links.previous]!!.previous, links.next))
        if (links.next !== EndOfChain) next = next.put(links.next, Links(links.previous, next[links.next]!!.next))
        return OrderedSet(
            if (links.previous === EndOfChain) links.next else first,
            if (links.next === EndOfChain) links.previous else last,
            next,
        )
    }

    companion object {
        /**
         * There is no add here, unlike PersistentOrderedSet, so a set with elements must be built
         * by hand from a LinkMap.
         */
        val EMPTY = OrderedSet(EndOfChain, EndOfChain, LinkMap())
    }
}
