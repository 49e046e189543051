// Stand-in for Compose runtime's snapshot globals: `c` = the snapshot lock, `i` = the global write observers.
package snapshots

object SnapshotGlobals {
    @JvmField
    val lock = Any()

    @JvmField
    var globalWriteObservers: List<(Any?) -> Unit> = emptyList()
}

/** runtime's Snapshot state record type, only type-checked by DispatchLambda case 20. */
typealias l_2 = androidx.compose.runtime.snapshots.StateRecord
