// Stand-in for androidx.work.CoroutineWorker (WorkManager): a worker whose work is a suspend function.
package androidx.work

import android.content.Context

abstract class CoroutineWorker(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {

    abstract suspend fun doWork(): Result

    /**
     * Runs doWork in the caller's context; WorkManager's CoroutineWorker switches to its own
     * coroutineContext, Dispatchers.Default.
     */
    final override suspend fun startWork(): Result = doWork()
}
