/*
 * Thin helpers that script builtins call: short names for JS strings and parameters, property
 * lookups and truthiness over an EvalContext, and Flow wrappers for streams. Most forward to one
 * runtime call and add no logic. defineOwnProperty takes its flags in enumerable, configurable,
 * writable order and passes them to the member as enumerable, writable, configurable, so each side
 * keeps its own order. combineInto hands each pair of latest values from two flows to transform as
 * a two-element Kotlin array and emits the results into this collector.
 */
package app.flow3

import app.builtins.FunctionDescriptor
import app.builtins.Reader
import app.builtins.ScriptObject
import app.builtins.StringValue
import app.builtins.Value
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow


/** A JS value that wraps a Kotlin value. */
typealias WrappedValue = NativeConvertible

/** The string primitive of [value]. */
fun jsString(value: String): StringValue = StringValue(value)

/** A parameter named [name], with no default and no rest. */
fun param(name: String) = AppHelpers.createParameter(name)

/** Whether [key] is a property of this value, its own or inherited (`key in value`). */
suspend fun Value.hasProperty(key: Value, runtime: EvalContext): Boolean = runtime.toBoolean(has(key, runtime))

/** The value of property [key] (`value[key]`). */
suspend fun Value.get(key: Value, runtime: EvalContext): Value? = getProperty(key, runtime)

/** Whether [value] is falsy in JS. */
fun EvalContext.isFalsy(value: Any?): Boolean = !toBoolean(value)

/** The own enumerable [key, value] pairs (`Object.entries`). */
suspend fun Reader.entries(runtime: EvalContext): List<List<Any?>> = getEntries(runtime)

/**
 * `Object.defineProperty`'s define with the runtime and the flags in the descriptor's order
 * (enumerable, configurable, writable); a null flag is left unset.
 */
fun ScriptObject.defineOwnProperty(
    key: Value, value: Value?, runtime: EvalContext, enumerable: Boolean?, configurable: Boolean?, writable: Boolean?
) = defineOwnProperty(key, value, enumerable, writable, configurable)

/** A cold flow of any values. */
typealias Stream = Flow<Any?>

/**
 * This names the same Flow<Any?> type as Stream, so a value of one can be used as the other. The
 * BlockStream function below builds one from a collector block.
 */
typealias BlockStream = Flow<Any?>

/** The flow that runs [block] for each collector. */
fun BlockStream(block: suspend FlowCollector<Any?>.() -> Unit): Flow<Any?> = flow(block)

/**
 * Emits [transform] of the latest values of [a] and [b], given as a two-element array, each time
 * either emits once both have (kotlinx-coroutines' combine).
 */
suspend fun FlowCollector<Any?>.combineInto(a: Stream, b: Stream, transform: (Any?) -> Any?) =
    emitAll(combine(a, b) { first, second -> transform(arrayOf(first, second)) })

/** The topmost runtime above this scope, found through its parents. */
fun EvalContext.root(): ScriptRuntime = (this as? ScriptRuntime)?.root() ?: runtime() as ScriptRuntime
