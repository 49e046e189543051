// Stand-in for datatransport's PriorityMapping (not served).
package codes

import events.EventPriority

object PriorityCodes {
    /** The wire code of [priority]: DEFAULT 0, VERY_LOW 1, HIGHEST 2. */
    @JvmStatic
    fun codeOf(priority: EventPriority): Int = when (priority) {
        EventPriority.DEFAULT -> 0
        EventPriority.VERY_LOW -> 1
        EventPriority.HIGHEST -> 2
    }
}
