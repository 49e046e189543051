package refs

/** A [node] under its [key]. */
class KeyedRef(val key: Any, val node: Any)
