// The snapshot classes named here are internal to compose-runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package snapshots

/**
 * Base type of every snapshot. The snapshot that j returns should go back through q once the work
 * inside ends, and c disposes the snapshot after that.
 */
typealias Snapshot = androidx.compose.runtime.snapshots.Snapshot

/**
 * The snapshot that a thread reads and writes when no snapshot is current on it, shared by every
 * such thread.
 */
typealias GlobalSnapshot = androidx.compose.runtime.snapshots.GlobalSnapshot

/** The transparent observer snapshot over a read-only parent. */
typealias NestedSnapshot = androidx.compose.runtime.snapshots.TransparentObserverSnapshot

/** The transparent observer snapshot over a mutable (or the global) parent. */
typealias TransparentSnapshot = androidx.compose.runtime.snapshots.TransparentObserverMutableSnapshot

/** makeCurrent: makes this the thread's snapshot and answers the one it replaced. */
fun Snapshot.j(): Snapshot? = makeCurrent()

/** dispose */
fun Snapshot.c() = dispose()

/** takeNestedSnapshot(readObserver) */
fun Snapshot.u(readObserver: ((Any) -> Unit)?): Snapshot = takeNestedSnapshot(readObserver)

/** restoreCurrent: makes [snapshot] the thread's snapshot again. */
fun androidx.compose.runtime.snapshots.Snapshot.Companion.q(snapshot: Snapshot?) = restoreCurrent(snapshot)
