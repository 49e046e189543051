// Stand-in for Google datatransport's DefaultScheduler task (not served).
package androidx.work.impl

import androidx.work.TransportScheduleCallback
import scheduling.EventScheduler
import transport.BuiltEvent
import transport.TransportTarget

/** Hands [event] for [target] to [scheduler] when run; a failure goes to [callback]. */
class ScheduleEventTask(
    private val scheduler: EventScheduler,
    private val target: TransportTarget,
    private val callback: TransportScheduleCallback,
    private val event: BuiltEvent
) : Runnable {
    override fun run() {
        try {
            scheduler.schedule(target, event, callback)
        } catch (e: Exception) {
            callback.onSchedule(e)
        }
    }
}
