/*
 * Short-named extensions over kotlinx-coroutines channels, for callers that hold a continuation
 * instead of running in a suspend function. The suspending calls, hasNext and send, go through
 * coroutines.callSuspend with that continuation, while next and tryReceive need none.
 */
package channels

import coroutines.callSuspend
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel

/** kotlinx-coroutines' channels of any value. */
typealias Channel = kotlinx.coroutines.channels.Channel<Any?>

typealias ReceiveChannel = kotlinx.coroutines.channels.ReceiveChannel<Any?>

typealias ChannelIterator = kotlinx.coroutines.channels.ChannelIterator<Any?>

/** The iterator over what [channel] receives. */
fun ChannelIterator(channel: ReceiveChannel): ChannelIterator = channel.iterator()

/** hasNext, with the caller's continuation passed by hand. */
fun ChannelIterator.b(continuation: coroutines.Continuation): Any? = continuation.callSuspend { hasNext() }

/** next */
fun ChannelIterator.c(): Any? = next()

/** send(value), the continuation first. */
fun SendChannel<Any?>.C(continuation: coroutines.Continuation, value: Any?): Any? = continuation.callSuspend { send(value) }

/** tryReceive */
fun ReceiveChannel.w(): ChannelResult<Any?> = tryReceive()

/** ChannelResult's getOrNull. */
object o_2 {
    // getOrNull returns null both for a failed or closed result and for a successfully received
    // null, so null alone does not tell them apart.
    @JvmStatic
    fun a(result: ChannelResult<Any?>): Any? = result.getOrNull()
}
