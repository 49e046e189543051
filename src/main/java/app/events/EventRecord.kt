package app.events

/** A recorded event (what AppHelpers.toEventBundles reads): its [type] code and when it happened, as [timestamp]. */
class EventRecord(val type: Int, val timestamp: Long)
