// Stand-in for compose-runtime's snapshot ObserverHandle (the merged build names it here): kind 5
// unregisters an apply observer from the snapshot globals when disposed.
package androidx.work.impl

import app.snapshot.SnapshotKernel

class RegistrationHandle(private val observer: Any, private val kind: Int) {
    fun dispose() {
        synchronized(SnapshotKernel.lock) {
            SnapshotKernel.applyObservers = SnapshotKernel.applyObservers - observer
        }
    }
}
