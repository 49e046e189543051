// Stand-in for room-runtime's TransactionExecutor (not served), under the name the merged
// androidx.room.PostedRunnable (case 0) gives it.
package androidx.room

import java.util.ArrayDeque
import java.util.concurrent.Executor

/** Runs the submitted tasks one at a time, in order, on [executor]. */
class TransactionExecutor(private val executor: Executor) : Executor {
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    @Synchronized
    override fun execute(command: Runnable) {
        tasks.offer(PostedRunnable(0, command, this))
        if (active == null) {
            a()
        }
    }

    /** scheduleNext: hands the next queued task to the executor; each task calls this when done. */
    @Synchronized
    fun a() {
        active = tasks.poll()
        active?.let { executor.execute(it) }
    }
}
