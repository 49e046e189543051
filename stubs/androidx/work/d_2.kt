// Stand-in for Google datatransport's TransportScheduleCallback (not served), which the shrunk
// build merged into androidx.work.d_2.
package androidx.work

/** Told whether scheduling an event failed; kind 11 is the callback that ignores the outcome. */
class d_2(@JvmField val kind: Int) {
    fun onSchedule(error: Exception?) {}
}
