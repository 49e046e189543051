// Stand-in for androidx.work.PeriodicWorkRequest (WorkManager): a worker class to run once every period.
package androidx.work

import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * This stub keeps only the worker class, interval and constraints; WorkManager's request also
 * carries tags, input data, backoff settings and a flex interval.
 */
class PeriodicWorkRequest private constructor(
    val workerClass: Class<out ListenableWorker>,
    val repeatIntervalMillis: Long,
    val constraints: Constraints,
) {
    val id: UUID = UUID.randomUUID()

    /** An interval below [MIN_PERIODIC_INTERVAL_MILLIS] is raised to it, as WorkManager does. */
    class Builder(
        private val workerClass: Class<out ListenableWorker>,
        repeatInterval: Long,
        repeatIntervalTimeUnit: TimeUnit,
    ) {
        private val repeatIntervalMillis =
            repeatIntervalTimeUnit.toMillis(repeatInterval).coerceAtLeast(MIN_PERIODIC_INTERVAL_MILLIS)
        private var constraints = Constraints.Builder().build()

        fun setConstraints(constraints: Constraints): Builder = apply { this.constraints = constraints }

        fun build(): PeriodicWorkRequest = PeriodicWorkRequest(workerClass, repeatIntervalMillis, constraints)
    }

    companion object {
        const val MIN_PERIODIC_INTERVAL_MILLIS = 15 * 60 * 1000L
    }
}

inline fun <reified W : ListenableWorker> PeriodicWorkRequestBuilder(
    repeatInterval: Long,
    repeatIntervalTimeUnit: TimeUnit,
): PeriodicWorkRequest.Builder = PeriodicWorkRequest.Builder(W::class.java, repeatInterval, repeatIntervalTimeUnit)
