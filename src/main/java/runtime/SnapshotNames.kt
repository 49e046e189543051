/*
 * Wraps snapshotFlow: block reruns after state it read changes, and distinct results are emitted.
 */
package runtime

/** Compose runtime's state types and snapshotFlow. */
typealias SnapshotMutableState = androidx.compose.runtime.MutableState<Any?>

object SnapshotFlows {
    fun snapshotFlow(block: () -> Any?): kotlinx.coroutines.flow.Flow<Any?> = androidx.compose.runtime.snapshotFlow(block)
}
