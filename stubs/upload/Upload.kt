// Stand-ins for Google datatransport's upload scheduling (not served): the policy is SchedulerConfig,
// which androidx.lifecycle.MergedCallbacks builds.
package upload

import transport.TransportTarget

/** Schedules the upload of a target's pending events (datatransport's WorkScheduler). */
interface WorkScheduler {
    fun schedule(target: TransportTarget, attemptNumber: Int)
}
