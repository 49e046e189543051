// Stand-in for compose-runtime's private snapshot globals (the global snapshot's advance, its
// lock and the list of apply observers) as the merged recomposition runner uses them.
package app.snapshot

import androidx.compose.runtime.snapshots.Snapshot

object SnapshotKernel {
    val lock = Any()

    /** The apply observers; replaced, never changed in place, under [lock]. */
    var applyObservers: List<Any> = emptyList()

    /** An advance that does nothing with the applied snapshot. */
    val emptyAction: (Any?) -> Unit = {}

    /** Applies the pending global changes, then runs [action]. */
    fun advanceGlobal(action: (Any?) -> Unit) {
        Snapshot.sendApplyNotifications()
        action(null)
    }
}
