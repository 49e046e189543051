package coroutines

/** The stdlib's CoroutineContext. */
typealias CoroutineContext = kotlin.coroutines.CoroutineContext
