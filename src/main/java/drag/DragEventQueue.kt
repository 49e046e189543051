/*
 * Queues wheel-scroll steps and tracks their velocity. Steps go into an unlimited channel, poll
 * takes them without suspending, and consume adds each step taken to the differential velocity
 * tracker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package drag

import androidx.compose.foundation.gestures.DifferentialVelocityTracker
import events.EventChannel
import kotlinx.coroutines.channels.Channel
import scroll.DragDelta

/**
 * The queue of mouse-wheel scroll steps that a scroll animation drains while it runs (the part of
 * foundation's MouseWheelScrollingLogic whose members are private), and the velocity of the steps
 * taken so far, for the fling when scrolling stops.
 */
class DragEventQueue {
    /**
     * With UNLIMITED capacity, sends never suspend and never drop a step.
     */
    val channel: EventChannel = Channel(Channel.UNLIMITED)
    internal val velocityTracker = DifferentialVelocityTracker()

    /** Counts a step taken from [channel] into the velocity. */
    fun consume(delta: DragDelta) {
        velocityTracker.addDelta(delta.timeMillis, delta.offset)
    }

    companion object {
        /** Takes the next queued step without waiting; null when none is queued. */
        fun poll(channel: EventChannel): DragDelta? = channel.tryReceive().getOrNull()
    }
}
