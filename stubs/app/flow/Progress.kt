// Stands in for androidx.activity's back-progress types (not served): OnBackPressedCallback's
// isEnabled and activity-compose's OnBackInstance channel of back events.
package app.flow

import kotlinx.coroutines.channels.Channel

/** Whether the back handler is [active]. */
class ProgressOptions(@JvmField var active: Boolean)

/** The back events of one gesture, sent to [channel] as they come. */
class ProgressHolder(@JvmField val channel: Channel<Any?> = Channel(Channel.BUFFERED))
