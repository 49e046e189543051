package app.builtins

/** A read-only map entry, as a Map value hands out its entries. */
data class KeyValuePair<K, V>(override val key: K, override val value: V) : Map.Entry<K, V>
