/*
 * Exposes suspending library and engine calls as plain functions that take a continuation
 * explicitly, so that code passing continuations by hand can reach them. Each bridge wraps one
 * suspending call in callSuspend on the given continuation and returns whatever callSuspend
 * returns. A few plain helpers sit alongside: a state update with an optional compare, the default
 * this value, strict-mode lookup and the instanceof check.
 */
package app.flow

import coroutines.callSuspend
import app.builtins.FunctionDescriptor
import app.builtins.Names
import app.builtins.Reader
import app.builtins.Undefined
import app.builtins.Value
import app.builtins.JsThrowable
import app.flow3.EvalContext
import app.flow3.EvalScope
import app.flow3.Expr
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

// The library and engine members that SuspendBlock's bodies call with their continuation passed by hand.

/** The scope's coroutineContext. */
val CoroutineScope.context: CoroutineContext get() = coroutineContext

fun Flow<Any?>.collect(collector: FlowCollector<Any?>, continuation: coroutines.Continuation): Any? =
    continuation.callSuspend { collect(collector) }

fun FlowCollector<Any?>.emit(value: Any?, continuation: coroutines.Continuation): Any? =
    continuation.callSuspend { emit(value) }

/** Sets the state to [new]: unconditionally for a null [expected], else only while it equals [expected]. */
fun MutableStateFlow<Any?>.updateState(expected: Any?, new: Any?): Boolean =
    if (expected == null) {
        // A null expected skips the comparison: new is stored and true returned whatever the state
        // held.
        value = new
        true
    } else {
        // compareAndSet compares by equality: with the state at "a", expected "a" stores new and
        // returns true, while expected "b" leaves the state unchanged and returns false.
        compareAndSet(expected, new)
    }

fun ScrollableState.scroll(priority: MutatePriority, block: Any?, continuation: coroutines.Continuation): Any? =
    continuation.callSuspend {
        // The block is cast unchecked to a suspend ScrollScope lambda and runs at the given
        // mutation priority.
        @Suppress("UNCHECKED_CAST")
        scroll(priority, block as suspend ScrollScope.() -> Unit)
    }

/** evaluate: the node's value in [ctx]. */
fun Expr.evaluate(ctx: EvalContext, continuation: coroutines.Continuation): Any? = continuation.callSuspend { evaluate(ctx) }

fun EvalContext.toNumber(value: Any?, continuation: coroutines.Continuation): Any? = continuation.callSuspend { toNumber(value) }

/** Declares [name] = [value] as [scope] in this scope. */
fun EvalContext.declare(name: Value, value: Value?, scope: EvalScope?, continuation: coroutines.Continuation): Any? =
    continuation.callSuspend { setVariable(name, value, scope) }

/** The `this` a call with a nullish receiver gets: the global scope's. */
fun EvalContext.defaultThis(): Value? = runtime().thisValue()

/** Whether the function runs in strict mode: that of the scope it was created in. */
val FunctionDescriptor.isStrict: Boolean get() = context?.isStrict() ?: false

/** `value instanceof this`: whether the function's `prototype` is on [value]'s prototype chain. */
fun FunctionDescriptor.hasInstance(value: Value?, ctx: EvalContext, continuation: coroutines.Continuation): Any? =
    continuation.callSuspend {
        // The function's own prototype property is loaded once and compared by identity at every
        // step.
        val prototype = load(Names.PROTOTYPE, ctx)
        // Only Reader and JsThrowable values have a chain to walk; any other value, including
        // null, starts at null and so is never an instance.
        var proto = if (value is Reader || value is JsThrowable) value?.getPrototype(ctx) else null
        while (proto is Value && proto != Undefined && proto !== prototype) proto = proto.getPrototype(ctx)
        // Example: if the value's chain is P1 then P2 and the prototype is P2, the walk stops at
        // P2 and gives true; a chain that reaches Undefined first gives false.
        proto != null && proto === prototype
    }

/** Calls the function with [arguments] and undefined as `this`. */
fun FunctionDescriptor.release(arguments: List<Any?>, ctx: EvalContext, continuation: coroutines.Continuation): Any? =
    continuation.callSuspend { call(arguments, ctx) }

/** undefined, as Java names the object. */
@Suppress("UnusedReceiverParameter")
val Undefined.INSTANCE: Undefined get() = Undefined

