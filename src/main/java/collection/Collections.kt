/*
 * Keyed lists that are taken out and put back, and a hash set of items sized by a capacity hint.
 */
package collection

/**
 * Lists by key (the saveable registry's value providers). [lookup] takes the list out; [store]
 * puts one back, so a list emptied by its user is not left behind.
 */
class MultiMap {
    private val lists = HashMap<String, MutableList<Any?>>()

    /**
     * Removing instead of reading means a second lookup of the same key gives null until store
     * puts a list back.
     */
    fun lookup(key: String): MutableList<Any?>? = lists.remove(key)

    fun store(key: String, list: MutableList<Any?>) {
        lists[key] = list
    }
}

/** A set of items made with a capacity hint (not identified further). */
class ItemSet(capacity: Int) : java.util.HashSet<Any?>(capacity)
