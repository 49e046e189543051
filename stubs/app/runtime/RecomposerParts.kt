// Stand-ins for compose-runtime Recomposer's private state (its lock, close cause, runner job,
// known compositions and the set of running recomposers), as the merged recomposition runner
// (app.animation.CoroutineBlock's else branch) reads them.
package app.runtime

import androidx.compose.runtime.Recomposer
import app.collections.ordered.OrderedSet
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/** The recomposer's state: ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork. */
typealias SchedulerPhase = Recomposer.State

/** A composition the recomposer knows. */
interface KnownComposition {
    /** Marks the whole composition for recomposition. */
    fun invalidateAll()
}

class RecomposeScheduler {
    val lock = Any()
    var closeCause: Throwable? = null
    val state = MutableStateFlow(Recomposer.State.Inactive)
    var runnerJob: Job? = null
    val info = RunnerInfo(this)
    private val compositions = ArrayList<KnownComposition>()

    /** A copy of the known compositions; called under [lock]. */
    fun knownCompositions(): List<KnownComposition> = compositions.toList()

    /** Adds [composition]; called under [lock]. */
    fun register(composition: KnownComposition) {
        compositions += composition
    }

    /** Recomputes [state] from the runner and the close cause; called under [lock]. */
    fun deriveState() {
        // Never gives PendingWork or InactivePendingWork, unlike Recomposer, which reports them
        // while invalidations or other work wait.
        state.value = when {
            state.value <= Recomposer.State.ShuttingDown -> state.value
            closeCause != null -> Recomposer.State.ShuttingDown
            runnerJob == null -> Recomposer.State.Inactive
            else -> Recomposer.State.Idle
        }
    }

    companion object {
        /** The infos of the running recomposers, in the order they started. */
        val runningSchedulers = MutableStateFlow<Any>(OrderedSet.EMPTY)
    }
}

/** What is published of a running recomposer. */
class RunnerInfo(val scheduler: RecomposeScheduler) {
    companion object {
        /** Takes [info] out of the running recomposers. */
        fun unregister(info: RunnerInfo) {
            while (true) {
                val current = RecomposeScheduler.runningSchedulers.value as OrderedSet
                val next = current.remove(info)
                if (current === next || RecomposeScheduler.runningSchedulers.compareAndSet(current, next)) break
            }
        }
    }
}
