package events

import kotlinx.coroutines.channels.Channel
import scroll.DragDelta

/** The channel that carries mouse-wheel scroll steps to the running scroll animation. */
typealias EventChannel = Channel<DragDelta>
