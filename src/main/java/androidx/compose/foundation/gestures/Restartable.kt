/*
 * Runs a suspend block on the latest value read by a snapshot-state function. It cancels and
 * restarts the block whenever that value changes, and returns normally once one run completes.
 */
package androidx.compose.foundation.gestures

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** Compose foundation's private `restartable` (AnchoredDraggable.kt). */
object Restartable {
    /**
     * Runs [block] with the latest [inputs]; when they change, the running block is cancelled
     * and started again with the new ones. Returns once a block finishes.
     */
    suspend fun <I> c(inputs: () -> I, block: suspend (I) -> Unit) {
        try {
            coroutineScope {
                var previous: Job? = null
                snapshotFlow(inputs).collect { latest ->
                    previous?.apply {
                        cancel(DragFinishedSignal())
                        // join waits for the cancelled run to end, so two runs never overlap.
                        join()
                    }
                    previous = launch(start = CoroutineStart.UNDISPATCHED) {
                        block(latest)
                        // Cancelling the whole scope with the private signal also stops the
                        // collector; the catch below swallows that signal, so c returns instead of
                        // throwing.
                        this@coroutineScope.cancel(DragFinishedSignal())
                    }
                }
            }
        } catch (_: DragFinishedSignal) {
        }
    }
}

private class DragFinishedSignal : CancellationException("Anchored drag finished")
