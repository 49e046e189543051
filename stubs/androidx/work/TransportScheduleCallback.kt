// Stand-in for Google datatransport's TransportScheduleCallback (not served), which the shrunk
// build merged into androidx.work.TransportScheduleCallback.
package androidx.work

/** Told whether scheduling an event failed; kind 11 is the callback that ignores the outcome. */
class TransportScheduleCallback(@JvmField val kind: Int) {
    /**
     * Ignores the error for every kind, not only kind 11.
     */
    fun onSchedule(error: Exception?) {}
}
