// Stand-in for androidx.work.ListenableWorker (WorkManager): the base of every worker class.
package androidx.work

import android.content.Context

abstract class ListenableWorker(appContext: Context, workerParams: WorkerParameters) {

    val applicationContext: Context = appContext

    /**
     * Does one run of the work. WorkManager's own returns a ListenableFuture; here it is a suspend
     * function, as Guava is not on the class path.
     */
    abstract suspend fun startWork(): Result

    /**
     * Results carry no output Data here, unlike WorkManager's success(Data) and failure(Data).
     */
    sealed class Result {
        data object Success : Result()

        data object Failure : Result()

        /** Run again after a back-off, before the next period. */
        data object Retry : Result()

        companion object {
            @JvmStatic
            fun success(): Result = Success

            @JvmStatic
            fun failure(): Result = Failure

            @JvmStatic
            fun retry(): Result = Retry
        }
    }
}
