// Stand-ins for merged Compose lambdas: foundation's drag body (DragBlock), navigation-compose's
// predictive-back progress collector (ProgressCollector) and compose-runtime Recomposer's apply
// observer (ApplyObserver).
package app.text

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.Snapshot
import app.gestures.DragScope
import app.gestures.DragTracker
import app.gestures.ScrollNode
import app.runtime.RecomposeScheduler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

/** Runs a drag of [node] in [scope] until [job] completes. */
class DragBlock(
    private val node: ScrollNode,
    private val tracker: DragTracker,
    private val job: Job,
    private val scope: DragScope,
) : suspend () -> Unit {
    override suspend fun invoke() {
        job.join()
    }
}

/**
 * Kind 1: each back event (its progress, 0 to 1) marks a predictive back in progress and publishes
 * the progress.
 */
class ProgressCollector(
    private val kind: Int,
    private val inPredictiveBack: MutableState<Boolean>,
    private val progress: MutableFloatState,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        inPredictiveBack.value = true
        progress.floatValue = (value as Number).toFloat()
    }
}

/** Kind 14: applied snapshot changes wake the recomposer [scheduler]. */
class ApplyObserver(private val scheduler: RecomposeScheduler, private val kind: Int) : (Set<Any>, Snapshot) -> Unit {
    override fun invoke(changed: Set<Any>, snapshot: Snapshot) {
        // The changed set is ignored here; Recomposer records it as invalidations and resumes its
        // waiting work loop.
        synchronized(scheduler.lock) { scheduler.deriveState() }
    }
}
