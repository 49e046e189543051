// Stand-in for androidx.work.ExistingPeriodicWorkPolicy (WorkManager): what enqueueing under a unique
// name that is already scheduled does.
package androidx.work

/**
 * Lacks WorkManager's deprecated REPLACE value.
 */
enum class ExistingPeriodicWorkPolicy {
    /** The existing schedule stays and the new request is ignored. */
    KEEP,

    /** The existing schedule keeps its timing; its next run uses the new request. */
    UPDATE,

    /** The existing schedule is cancelled and the new request starts afresh (first run at once). */
    CANCEL_AND_REENQUEUE,
}
