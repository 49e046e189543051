// Compose runtime's SnapshotStateObserver under its R8 name: c = observeReads.
package e1

import androidx.compose.runtime.snapshots.SnapshotStateObserver

typealias w_2 = SnapshotStateObserver

/** observeReads(scope, onValueChangedForScope, block) */
@Suppress("UNCHECKED_CAST")
fun <T : Any> SnapshotStateObserver.c(scope: T, onValueChanged: (Any?) -> Unit, block: (Any?) -> Any?) =
    observeReads(scope, onValueChanged as (T) -> Unit) { block(scope) }
