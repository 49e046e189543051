/*
 * Picks one of five suspending bodies by the integer kind fixed at construction and runs it
 * against an untyped receiver. Kind 0 treats the receiver as a TaskScope and keeps awaiting frames
 * from the frame clock of the current coroutine context until the scope stops being active. Every
 * other kind treats the receiver as an EvalContext, evaluates a fixed string value and turns the
 * result into a formatted date string, a number, a script object or a text value.
 */
package app.scroll

import app.builtins.Callback
import app.builtins.DefaultHolder
import app.flow3.EvalContext
import app.flow3.EvalHelpers
import app.flow3.ValueConstructors
import callbacks.FrameCallback
import dates.DateConversions
import frames.FrameClocks
import support.CallSupport
import tasks.TaskScope
import tasks.TaskState
import time.TimeZones
import kotlin.coroutines.coroutineContext
import app.flow3.evaluate
import app.flow3.numberValue
import app.flow3.stringValue
import tasks.currentContext

internal class DispatchCoroutine(private val kind: Int) {

    /**
     * Each branch casts the receiver without checking, so a receiver of the wrong type for the
     * kind throws ClassCastException.
     */
    suspend fun run(receiver: Any?): Any? = when (kind) {
        0 -> {
            val throttle = receiver as TaskScope
            // Waits for a frame on every pass while the scope is still active
            while (TaskState.isActive(throttle.currentContext())) {
                FrameClocks.clockOf(coroutineContext)
                    .awaitFrame(FrameCallback(22))
            }

            Unit
        }

        1 -> {
            val builtinContext = receiver as EvalContext
            val date = ValueConstructors.stringValue("date")
            val callback = builtinContext.evaluate(date)
            val defaultHolder = DefaultHolder.DEFAULT
            // The evaluated value is invoked as a callback, and its payload is formatted with the
            // default time zone.
            val result = CallSupport.invokeCallback(Callback(callback), builtinContext)
            ValueConstructors.stringValue(DateConversions.format(result.payload, TimeZones.DEFAULT))
        }

        2 -> {
            val builtinContext = receiver as EvalContext
            val number = builtinContext.evaluate(ValueConstructors.stringValue("num"))
            ValueConstructors.numberValue(builtinContext.toNumber(number))
        }

        3 -> {
            val builtinContext = receiver as EvalContext
            val objectWrapper = ValueConstructors.stringValue("obj")
            val obj = builtinContext.evaluate(objectWrapper)
            EvalHelpers.toScriptObject(obj, builtinContext)
        }

        else -> {
            val builtinContext = receiver as EvalContext
            val strLike = builtinContext.evaluate(ValueConstructors.stringValue("__str"))
            ValueConstructors.stringValue(builtinContext.toText(strLike))
        }
    }
}
