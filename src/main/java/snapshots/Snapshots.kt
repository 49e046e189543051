// The snapshot classes and helpers named here are internal to compose-runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package snapshots

import androidx.compose.runtime.snapshots.MutableSnapshot
import androidx.compose.runtime.snapshots.TransparentObserverMutableSnapshot
import androidx.compose.runtime.snapshots.TransparentObserverSnapshot
import androidx.compose.runtime.snapshots.mergedReadObserver

/** Compose runtime's top-level snapshot helpers. */
object Snapshots {
    /** The calling thread's snapshot slot. */
    @JvmField
    val threadSnapshot = ThreadSnapshot()

    /**
     * Holds no state of its own, so the one shared instance serves every thread.
     */
    class ThreadSnapshot {
        /** The thread's snapshot, or null when it uses the global one. */
        fun get(): Snapshot? = Snapshot.currentThreadSnapshot
    }

    /** mergedReadObserver: calls [readObserver], then [parentObserver] when [mergeReadObserver] is set. */
    @JvmStatic
    fun mergeObservers(
        readObserver: ((Any) -> Unit)?,
        parentObserver: ((Any) -> Unit)?,
        mergeReadObserver: Boolean
    ): ((Any) -> Unit)? = mergedReadObserver(readObserver, parentObserver, mergeReadObserver)

    /**
     * createTransparentSnapshotWithNoParentReadObserver: a transparent snapshot over [previous] that
     * does not merge the parent's observers; mutable over a mutable (or no) parent, else read-only.
     */
    @JvmStatic
    fun transparentSnapshotOf(
        previous: Snapshot?,
        readObserver: ((Any) -> Unit)?,
        ownsPreviousSnapshot: Boolean
    ): Snapshot =
        if (previous is MutableSnapshot || previous == null) {
            // A mutable previous snapshot, or none (the global snapshot then being the parent),
            // keeps writes possible. The null adds no write observer, and false keeps the parent's
            // read observers from being merged in. ownsPreviousSnapshot makes disposing this
            // snapshot dispose previous too.
            TransparentObserverMutableSnapshot(previous as? MutableSnapshot, readObserver, null, false, ownsPreviousSnapshot)
        } else {
            // Over a read-only snapshot the result is read-only as well, again without merging in
            // the parent's observers.
            TransparentObserverSnapshot(previous, readObserver, false, ownsPreviousSnapshot)
        }
}
