// Stand-in for androidx.work.impl.utils.PreferenceUtils: WorkManager's own preferences, kept in memory.
package androidx.work.impl.utils

class PreferenceUtils {
    /** When all work was last cancelled, in ms since the epoch; 0 when never. */
    @Volatile
    var lastCancelAllTimeMillis: Long = 0L
}
