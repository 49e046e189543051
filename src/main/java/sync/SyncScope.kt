package sync

/** The scope a synchronous block runs in. */
typealias SyncScope = kotlinx.coroutines.CoroutineScope
