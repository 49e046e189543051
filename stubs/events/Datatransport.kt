// Stand-ins for Google datatransport's Priority, Event and Encoding (not served).
package events

/** datatransport's Priority; PriorityCodes gives each its wire code. */
enum class EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}

/** An event to send; [payload] is the object the transport's transformer encodes. */
class EventEnvelope(@JvmField val payload: Any?)

/** The name of a payload encoding, e.g. "proto". */
data class PayloadEncoding(@JvmField val name: String)
