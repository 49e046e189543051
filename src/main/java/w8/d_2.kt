package w8

/** The main-thread dispatcher (kotlinx-coroutines-android's HandlerContext; Swing's here). */
typealias d_2 = kotlinx.coroutines.MainCoroutineDispatcher
