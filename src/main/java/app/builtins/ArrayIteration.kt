/*
 * Implements three array callback builtins over the call's this value: none, findLastIndex and
 * notEvery. Each one resolves the callback first. When the source is a Kotlin List (an ArrayObject
 * is one), it reads the elements directly. Otherwise it reads length and loads each index through
 * the object. Every test goes through predicate, which passes element, index and source and
 * reduces the callback's result to a Boolean.
 */
package app.builtins

import app.animation.CommonUtils
import app.flow3.Awaiter
import app.builtins.FunctionDescriptor as CallableOps
import app.flow3.EvalContext
import app.flow3.Missing

// Calls the callback with (element, index, source) and reads its result as a boolean.
private suspend fun predicate(
    context: EvalContext,
    callable: CallableOps,
    thisArg: Value?,
    item: Any?,
    index: Int,
    receiver: Value,
): Boolean {
    val args = listOf(item, CommonUtils.toValue(index), receiver)
    val result = callable.invokeWithScope(thisArg, args, context)
    // The context decides how a non-Boolean result counts, so the callback may return any value.
    return context.toBoolean(result)
}

/**
 * Returns true only when no present element satisfies the callback, and stops at the first match.
 */
internal suspend fun none(context: EvalContext, items: List<Value>): Any? {
    val source = context.thisValue()
    val callable = Awaiter.awaitCallable(items[0], context)
    // Without a second argument, the callback's this is the source itself.
    val thisArg = if (1 < items.size) items[1] else context.thisValue()
    // The callback is resolved before this check, so that happens even when there is no source.
    if (source == null) return BooleanValue(true)
    // Elements are read straight from the list, so an ArrayObject's load and prototype are not
    // consulted.
    if (source is List<*>) {
        @Suppress("UNCHECKED_CAST")
        val values = source as List<Value>
        // The index range is fixed when the loop starts, so elements that the callback appends are
        // not visited.
        for (index in values.indices) {
            val element = values[index]
            // Missing elements are skipped.
            if (element is Missing) continue
            // The first accepted element ends the scan with false.
            if (predicate(context, callable, thisArg, element, index, source)) return BooleanValue(false)
        }
        return BooleanValue(true)
    }
    // The length is read once, so elements added by the callback are not visited.
    val length = Awaiter.awaitLength(source, context)
    for (index in 0 until length) {
        // Each index is loaded with a number key through the object's own load, so any object with
        // a length can serve as a source.
        val element = source.load(CommonUtils.toValue(index), context)
        if (element is Missing) continue
        if (predicate(context, callable, thisArg, element, index, source)) return BooleanValue(false)
    }
    return BooleanValue(true)
}

/**
 * Returns the highest index whose present element the callback accepts, as a JS number, or -1 when
 * none does or the source is null.
 */
internal suspend fun findLastIndex(context: EvalContext, items: List<Value>): Any? {
    val source = context.thisValue()
    val callable = Awaiter.awaitCallable(items[0], context)
    val thisArg = if (1 < items.size) items[1] else context.thisValue()
    if (source == null) return CommonUtils.toValue(-1)
    if (source is List<*>) {
        @Suppress("UNCHECKED_CAST")
        val values = source as List<Value>
        // Scanning from the end makes the first hit the highest index; for [a, b, a] matching a
        // the result is 2.
        for (index in values.indices.reversed()) {
            val element = values[index]
            if (element is Missing) continue
            if (predicate(context, callable, thisArg, element, index, source)) return CommonUtils.toValue(index)
        }
        return CommonUtils.toValue(-1)
    }
    val length = Awaiter.awaitLength(source, context)
    // A length of zero gives an empty range and the result -1.
    for (index in length - 1 downTo 0) {
        val element = source.load(CommonUtils.toValue(index), context)
        if (element is Missing) continue
        if (predicate(context, callable, thisArg, element, index, source)) return CommonUtils.toValue(index)
    }
    return CommonUtils.toValue(-1)
}

/**
 * Answers whether some present element fails the callback. For [1, 2, 3] with x > 1 it returns
 * true at index 0, while an empty source gives false.
 */
internal suspend fun notEvery(context: EvalContext, items: List<Value>): Any? {
    val source = context.thisValue()
    val callable = Awaiter.awaitCallable(items[0], context)
    val thisArg = if (1 < items.size) items[1] else context.thisValue()
    // A null source counts as having no failing element.
    if (source == null) return BooleanValue(false)
    if (source is List<*>) {
        @Suppress("UNCHECKED_CAST")
        val values = source as List<Value>
        for (index in values.indices) {
            val element = values[index]
            if (element is Missing) continue
            // Returns true at the first present element the callback rejects.
            if (!predicate(context, callable, thisArg, element, index, source)) return BooleanValue(true)
        }
        return BooleanValue(false)
    }
    val length = Awaiter.awaitLength(source, context)
    for (index in 0 until length) {
        val element = source.load(CommonUtils.toValue(index), context)
        if (element is Missing) continue
        if (!predicate(context, callable, thisArg, element, index, source)) return BooleanValue(true)
    }
    return BooleanValue(false)
}
