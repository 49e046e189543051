/*
 * Converts a callback's JS value into a kotlin.time Instant, returned inside a CallResult.
 */
package support

import app.builtins.Callback
import app.builtins.Value
import app.flow3.EvalContext
import kotlin.time.Instant

/** Kotlin values of JS values. */
object CallSupport {
    /**
     * The instant [callback]'s value stands for: a JS value's Kotlin value when that is an
     * Instant, otherwise its number as milliseconds since the epoch (a JS time value).
     */
    suspend fun invokeCallback(callback: Callback, ctx: EvalContext): CallResult {
        val value = callback.value
        // Only a Value is read through ctx; any other object is used as it stands.
        val read = if (value is Value) value.read(ctx) else value
        // Anything that is not an Instant falls back to ToNumber of the unread value, turned into
        // a Long of epoch milliseconds.
        val instant = read as? Instant ?: Instant.fromEpochMilliseconds(ctx.toNumber(value).toLong())
        return CallResult(instant)
    }
}

/** What a call gave: its [payload]. */
class CallResult(val payload: Instant)
