// Stand-in for androidx.work.Constraints (WorkManager): the conditions a worker needs before it runs.
package androidx.work

/**
 * Only the network type is here; WorkManager also has charging, battery, storage and idle
 * constraints.
 */
class Constraints private constructor(val requiredNetworkType: NetworkType) {

    class Builder {
        private var requiredNetworkType = NetworkType.NOT_REQUIRED

        fun setRequiredNetworkType(networkType: NetworkType): Builder = apply {
            requiredNetworkType = networkType
        }

        fun build(): Constraints = Constraints(requiredNetworkType)
    }
}
