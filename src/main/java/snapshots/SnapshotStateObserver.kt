// Compose runtime's SnapshotStateObserver: c = observeReads.
package snapshots

/**
 * Records which state each scope's block reads and calls that scope's callback when one of them
 * changes, once start() has been called.
 */
typealias SnapshotStateObserver = androidx.compose.runtime.snapshots.SnapshotStateObserver

/** observeReads(scope, onValueChangedForScope, block) */
@Suppress("UNCHECKED_CAST")
fun <T : Any> androidx.compose.runtime.snapshots.SnapshotStateObserver.c(scope: T, onValueChanged: (Any?) -> Unit, block: (Any?) -> Any?) =
    observeReads(scope, onValueChanged as (T) -> Unit) { block(scope) }
