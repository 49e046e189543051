// ChannelResult's holder, Closed and Failed are internal to kotlinx-coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package channels

/** kotlinx-coroutines' channel types. */
typealias MessageChannel = kotlinx.coroutines.channels.Channel<Any?>

/**
 * Typed to Any?; a result is read through isSuccess, getOrNull or exceptionOrNull.
 */
typealias ChannelResult = kotlinx.coroutines.channels.ChannelResult<Any?>

/** The holder of a result whose channel is closed; [cause] is null for a normal close. */
typealias ClosedResult = kotlinx.coroutines.channels.ChannelResult.Closed

/** The holder of a failed result (a closed channel or a full buffer). */
typealias FailedResult = kotlinx.coroutines.channels.ChannelResult.Failed

/**
 * BufferOverflow decides what a full buffered channel does: suspend the sender, or drop the oldest
 * or the newest element.
 */
typealias Overflow = kotlinx.coroutines.channels.BufferOverflow
