package a8

/** The stdlib's CoroutineContext. */
typealias h_2 = kotlin.coroutines.CoroutineContext
