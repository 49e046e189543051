package animation

/** A lazily supplied painter: [painterProvider] gives it, or null while none is loaded. */
class LazyState<K, V>(val painterProvider: () -> V?)
