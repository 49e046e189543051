// Stand-in for androidx.work.impl.utils.PreferenceUtils: WorkManager's own preferences, kept in memory.
package androidx.work.impl.utils

class PreferenceUtils {
    /** When all work was last cancelled, in ms since the epoch; 0 when never. */
    @Volatile
    var lastCancelAllTimeMillis: Long = 0L

    companion object {
        /** The last-cancel-all time as read back: a missing value reads as 0. */
        fun a(timestamp: Long?): Long = timestamp ?: 0L
    }
}
