package app.flow3

import kotlinx.coroutines.channels.Channel

/** kotlinx-coroutines' Channel factory. */
object i1_2 {
    /** Channel(capacity, onUndeliveredElement); mask 6 leaves the overflow policy at SUSPEND. */
    @JvmStatic
    fun b(capacity: Int, mask: Int, onUndelivered: ((Any?) -> Unit)?): Channel<Any?> =
        Channel(capacity, onUndeliveredElement = onUndelivered)
}
