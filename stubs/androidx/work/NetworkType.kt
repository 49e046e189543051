// Stand-in for androidx.work.NetworkType (WorkManager): the kind of network a work request needs.
package androidx.work

/**
 * Lacks WorkManager's NOT_ROAMING, METERED and TEMPORARILY_UNMETERED.
 */
enum class NetworkType {
    NOT_REQUIRED,
    CONNECTED,
    UNMETERED,
}
