// Declared so that AppHelpers.kt compiles; it holds what AppHelpers.toEventBundles reads.
package app.events

/** A recorded event: its [type] code and when it happened, as [timestamp]. */
class EventRecord(val type: Int, val timestamp: Long)
