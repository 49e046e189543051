// Stand-in for androidx.work.WorkManager: runs unique periodic work in this process, as WorkManager
// would, on a coroutine scope of its own.
package androidx.work

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Each enqueued work runs first as soon as its constraints are met (checked again every
 * [CONSTRAINT_POLL_MILLIS] while they are not), then once per period counted from the end of the
 * previous run. A run creates the worker through its `(Context, WorkerParameters)` constructor with the
 * application context and calls it on [Dispatchers.Default]. A worker that throws counts as
 * [ListenableWorker.Result.failure] and is logged under the tag "WorkManager"; the schedule goes on.
 * [ListenableWorker.Result.retry] runs again after 30 s, doubling per retry up to 5 h. Nothing is kept
 * past the process.
 */
class WorkManager private constructor(private val context: Context) {

    private class Entry(@Volatile var request: PeriodicWorkRequest) {
        val runLock = Mutex()
        var job: Job? = null
    }

    private val entries = LinkedHashMap<String, Entry>()

    /** A snapshot of the work scheduled now: unique name to the request that its next run uses. */
    val scheduledWork: Map<String, PeriodicWorkRequest>
        get() = synchronized(entries) { entries.mapValues { it.value.request } }

    fun enqueueUniquePeriodicWork(
        uniqueWorkName: String,
        existingPeriodicWorkPolicy: ExistingPeriodicWorkPolicy,
        request: PeriodicWorkRequest,
    ) {
        synchronized(entries) {
            val existing = entries[uniqueWorkName]
            if (existing != null) {
                when (existingPeriodicWorkPolicy) {
                    ExistingPeriodicWorkPolicy.KEEP -> return
                    ExistingPeriodicWorkPolicy.UPDATE -> {
                        // Later runs get the new request's id here, while WorkManager's UPDATE
                        // keeps the existing work's id.
                        existing.request = request
                        return
                    }
                    ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE -> existing.job?.cancel()
                }
            }
            val entry = Entry(request)
            entries[uniqueWorkName] = entry
            entry.job = scope.launch { schedule(entry) }
        }
    }

    /** Cancels every schedule, stopping runs in progress. */
    fun cancelAllWork() {
        // Cancels at once and returns nothing, where WorkManager returns an Operation and cancels
        // in the background.
        synchronized(entries) {
            entries.values.forEach { it.job?.cancel() }
            entries.clear()
        }
    }

    /**
     * For tests: runs the work scheduled under [uniqueWorkName] once now, whatever its constraints and
     * period, and returns the worker's result; the schedule keeps its timing. A run already in progress
     * is waited for first, as runs of one work never overlap.
     *
     * @throws IllegalArgumentException when nothing is scheduled under that name.
     */
    suspend fun runNow(uniqueWorkName: String): ListenableWorker.Result {
        val entry = synchronized(entries) { entries[uniqueWorkName] }
        requireNotNull(entry) { "No periodic work named $uniqueWorkName" }
        return run(entry, 0)
    }

    private suspend fun schedule(entry: Entry) {
        var attempt = 0
        while (true) {
            // Constraints are checked only before a run, while WorkManager also stops a running
            // worker whose constraints stop holding.
            while (!constraintsMet(entry.request.constraints)) delay(CONSTRAINT_POLL_MILLIS)
            if (run(entry, attempt) == ListenableWorker.Result.Retry) {
                delay((RETRY_BACKOFF_MILLIS shl attempt.coerceAtMost(20)).coerceAtMost(MAX_BACKOFF_MILLIS))
                attempt++
            } else {
                attempt = 0
                delay(entry.request.repeatIntervalMillis)
            }
        }
    }

    private suspend fun run(entry: Entry, attempt: Int): ListenableWorker.Result = entry.runLock.withLock {
        val request = entry.request
        try {
            val worker = request.workerClass
                .getDeclaredConstructor(Context::class.java, WorkerParameters::class.java)
                .newInstance(context, WorkerParameters(request.id, attempt))
            worker.startWork()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Log.e(TAG, "Worker ${request.workerClass.name} failed", e)
            ListenableWorker.Result.failure()
        }
    }

    @Suppress("DEPRECATION")
    private fun constraintsMet(constraints: Constraints): Boolean {
        if (constraints.requiredNetworkType == NetworkType.NOT_REQUIRED) return true
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val connected = manager.activeNetworkInfo?.isConnected == true ||
            manager.getNetworkCapabilities(manager.activeNetwork)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        return when (constraints.requiredNetworkType) {
            NetworkType.NOT_REQUIRED -> true
            NetworkType.CONNECTED -> connected
            NetworkType.UNMETERED -> connected && !manager.isActiveNetworkMetered
        }
    }

    companion object {
        private const val TAG = "WorkManager"
        const val CONSTRAINT_POLL_MILLIS = 15_000L
        private const val RETRY_BACKOFF_MILLIS = 30_000L
        private const val MAX_BACKOFF_MILLIS = 5 * 60 * 60 * 1000L

        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        private var instance: WorkManager? = null

        /**
         * The one instance of the process, bound to the application context. When called with another
         * application (a new Robolectric test), the old instance's work is cancelled and a fresh
         * instance takes its place.
         */
        @JvmStatic
        fun getInstance(context: Context): WorkManager = synchronized(this) {
            val appContext = context.applicationContext ?: context
            instance?.takeIf { it.context === appContext }
                ?: WorkManager(appContext).also {
                    instance?.cancelAllWork()
                    instance = it
                }
        }
    }
}
