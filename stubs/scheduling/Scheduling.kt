// Stand-ins for Google datatransport's Scheduler, DefaultScheduler, SchedulerConfig and its
// ConfigValue and Flag (not served).
package scheduling

import androidx.work.TransportScheduleCallback
import com.google.android.datatransport.runtime.time.Clock
import events.EventPriority
import java.util.concurrent.Executor
import transport.BuiltEvent
import transport.TransportTarget
import upload.WorkScheduler

/** Takes an event for a target and reports to the callback once it is queued. */
interface EventScheduler {
    fun schedule(target: TransportTarget, event: BuiltEvent, callback: TransportScheduleCallback)
}

/**
 * Queues each event on [executor]: the upload of the target is scheduled through [workScheduler]
 * and the callback told that nothing failed.
 */
class DefaultEventScheduler(
    @JvmField val executor: Executor,
    private val workScheduler: WorkScheduler
) : EventScheduler {
    /**
     * Unlike datatransport's DefaultScheduler, which stores the event, runs on its executor and
     * reports any failure, this ignores executor and event, schedules attempt 1 and reports
     * success on the calling thread.
     */
    override fun schedule(target: TransportTarget, event: BuiltEvent, callback: TransportScheduleCallback) {
        workScheduler.schedule(target, 1)
        callback.onSchedule(null)
    }
}

/** Conditions an upload job waits for. */
enum class JobFlag {
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING
}

/** Per-priority upload timing: the base delay, the longest delay allowed, and the job flags. */
class PriorityConfig(
    @JvmField val delta: Long,
    @JvmField val maxAllowedDelay: Long,
    @JvmField val flags: Set<JobFlag>
)

/** The upload policy: a [PriorityConfig] for each priority, timed against [clock]. */
class SchedulerSettings(@JvmField val clock: Clock, @JvmField val configs: Map<EventPriority, PriorityConfig>) {

    /**
     * The delay before the next upload attempt: at least the exponential backoff for the attempt and
     * at least the wait until the backend's next allowed time, capped at maxAllowedDelay.
     */
    fun delayFor(priority: EventPriority, nextRequestMs: Long, attemptNumber: Int): Long {
        val untilNext = nextRequestMs - clock.getTime()
        val config = configs[priority]!!
        return Math.min(Math.max(backoff(attemptNumber, config.delta), untilNext), config.maxAllowedDelay)
    }

    /** 3^(attempt-1) * delta, stretched while delta * (attempt-1) is below 10000. */
    private fun backoff(attemptNumber: Int, delta: Long): Long {
        val coefficient = attemptNumber - 1
        val deltaToUse = if (delta > 1) delta else 2
        val logValue = Math.max(1.0, Math.log(10000.0) / Math.log((deltaToUse * coefficient).toDouble()))
        return (Math.pow(3.0, coefficient.toDouble()) * delta * logValue).toLong()
    }
}
