// Stand-in for WorkManager's ConstraintTracker (work-runtime internals, not served): holds the
// current state of one constraint. `a` is the static body of its notify Runnable, as R8 named it.
package androidx.work.impl.constraints.trackers

open class ConstraintTracker {
    @Volatile
    var state: Any? = null

    /** Told the new state of a tracked constraint. */
    fun interface ConstraintListener {
        fun onConstraintChanged(newValue: Any?)
    }

    companion object {
        /** Tells each of [listeners] the tracker's current state. */
        @JvmStatic
        fun a(listeners: List<*>, tracker: ConstraintTracker) {
            for (listener in listeners) {
                (listener as ConstraintListener).onConstraintChanged(tracker.state)
            }
        }
    }
}
