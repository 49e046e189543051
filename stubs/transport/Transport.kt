// Stand-ins for Google datatransport's TransportContext, EncodedPayload, EventInternal and
// TransportRuntime (not served).
package transport

import app.compose.lambda.ComponentHolder
import com.google.android.datatransport.runtime.time.Clock
import events.EventPriority
import events.PayloadEncoding
import scheduling.EventScheduler
import upload.WorkScheduler

/** Where events go: a backend, its optional extras, and a priority. */
data class TransportTarget(
    @JvmField val backendName: String,
    @JvmField val extras: ByteArray?,
    @JvmField val priority: EventPriority
) {
    companion object {
        /**
         * An empty builder: setBackendName, then priority in third and extras in second, then
         * build (the AutoValue builder, which the shrunk build merged into ComponentHolder).
         */
        @JvmStatic
        fun builder(): ComponentHolder = ComponentHolder(null, null, null, 2)
    }
}

/** An encoded event body and the encoding it is in. */
class EncodedPayload(@JvmField val encoding: PayloadEncoding, @JvmField val bytes: ByteArray)

/** A built event, as the scheduler receives it. */
class BuiltEvent(
    val transportName: String,
    val code: Int?,
    val payload: EncodedPayload,
    val eventMillis: Long,
    val uptimeMillis: Long,
    val metadata: Map<Any?, Any?>
)

/** Collects an event's fields; [build] rejects a missing name, payload or metadata. */
class EventBuilder {
    var metadata: HashMap<Any?, Any?>? = null
    var eventMillis: Long? = null
    var uptimeMillis: Long? = null
    var transportName: String? = null
    var payload: EncodedPayload? = null
    var code: Int? = null

    fun build(): BuiltEvent {
        var missing = ""
        if (transportName == null) missing += " transportName"
        if (payload == null) missing += " encodedPayload"
        if (eventMillis == null) missing += " eventMillis"
        if (uptimeMillis == null) missing += " uptimeMillis"
        if (metadata == null) missing += " autoMetadata"
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return BuiltEvent(transportName!!, code, payload!!, eventMillis!!, uptimeMillis!!, metadata!!)
    }
}

/** The runtime that sends events: its clocks, scheduler, upload scheduler and initializer. */
class EventRuntime(
    @JvmField val eventClock: Clock,
    @JvmField val uptimeClock: Clock,
    @JvmField val scheduler: EventScheduler,
    @JvmField val workScheduler: WorkScheduler,
    @JvmField val initializer: Any?
)
