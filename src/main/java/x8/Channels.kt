package x8

import coroutines.callSuspend
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel

/** kotlinx-coroutines' channels under the shrunk build's names. */
typealias h_2 = Channel<Any?>

typealias l_2 = Channel<Any?>

typealias x_2 = ReceiveChannel<Any?>

typealias c_2 = ChannelIterator<Any?>

/** The iterator over what [channel] receives. */
fun c_2(channel: ReceiveChannel<Any?>): ChannelIterator<Any?> = channel.iterator()

/** hasNext, with the caller's continuation passed by hand. */
fun ChannelIterator<Any?>.b(continuation: coroutines.Continuation): Any? = continuation.callSuspend { hasNext() }

/** next */
fun ChannelIterator<Any?>.c(): Any? = next()

/** send(value), the continuation first. */
fun SendChannel<Any?>.C(continuation: coroutines.Continuation, value: Any?): Any? = continuation.callSuspend { send(value) }

/** tryReceive */
fun ReceiveChannel<Any?>.w(): ChannelResult<Any?> = tryReceive()

/** ChannelResult's getOrNull. */
object o_2 {
    @JvmStatic
    fun a(result: ChannelResult<Any?>): Any? = result.getOrNull()
}
