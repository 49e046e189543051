/*
 * Gathers the runtime helpers that script nodes call directly: JS equality, reduce, map and slice
 * over item lists, method calls, property copies, awaiting jobs, and the ToPrimitive, ToNumber and
 * ToString conversions, each done through the EvalContext it is given. The lazy factories wrap
 * kotlin.lazy, so callers get a NumberFormatter that is also a Lazy. requireValue, awaitValue and
 * requireObject throw JS errors instead of returning null, so their callers use the result without
 * further checks.
 */
package app.flow3

import app.builtins.ArrayObject
import app.builtins.BooleanValue
import app.builtins.FunctionDescriptor
import app.builtins.NumberValue
import app.builtins.Reader
import app.builtins.ScriptObject
import app.builtins.StringValue
import app.builtins.SymbolValue
import app.builtins.TypeErrorException
import app.builtins.Undefined
import app.builtins.Value
import app.values.NumberFormatter
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

/**
 * The lazy factories that the string holders call (each is [kotlin.lazy]), and the checks
 * and comparisons that script nodes await.
 */
object Awaiter {
    /**
     * This uses kotlin.lazy's default synchronized mode, so the initializer runs once even when
     * several threads read first.
     */
    @JvmStatic
    fun <T> lazy(initializer: () -> T): NumberFormatter<T> = LazyHolder(kotlin.lazy(initializer))

    /**
     * The mode decides locking: SYNCHRONIZED locks, PUBLICATION may run the initializer on several
     * threads but keeps the first value, and NONE does no locking.
     */
    @JvmStatic
    fun <T> lazy(mode: LazyThreadSafetyMode, initializer: () -> T): NumberFormatter<T> =
        LazyHolder(kotlin.lazy(mode, initializer))

    /**
     * This is the same as the two-argument lazy under another name.
     */
    @JvmStatic
    fun <T> createLazy(mode: LazyThreadSafetyMode, initializer: () -> T): NumberFormatter<T> = lazy(mode, initializer)

    /**
     * This is the same as the one-argument lazy, with the default synchronized mode.
     */
    @JvmStatic
    fun <T> lazyValue(initializer: () -> T): NumberFormatter<T> = lazy(initializer)

    /** Throws the JS TypeError of reading a property of null or undefined. */
    suspend fun requireValue(value: Value?, ctx: EvalContext? = null) {
        // Both null and Undefined are rejected, so callers such as lengthOf may use value!! after
        // this call returns.
        if (value == null || value == Undefined)
            throw TypeErrorException(StringValue("Cannot read properties of $value"))
    }

    /** [value] as a function to call (a native or bound callable through a wrapper); a TypeError when it is none. */
    suspend fun awaitValue(value: Any?, ctx: EvalContext): FunctionDescriptor = when (value) {
        is FunctionDescriptor -> value
        is CallableOps -> app.builtins.NativeFunction { args -> Expr.toValue(value.invokeWithScope(thisValue(), args, this)) }
        else -> ctx.throwError("${ctx.stringify(value)} is not a function")
    }

    /** `l === r`: the same type and value; numbers by value, NaN unequal to itself. */
    fun strictEquals(l: Value?, r: Value?, ctx: EvalContext): Boolean = when {
        // Both sides compare as Double, so NaN never equals itself while 0 and -0 are equal, as in
        // JS.
        l is NumberValue && r is NumberValue -> l.value.toDouble() == r.value.toDouble()
        // Strings, booleans and symbols compare through equals. Every other value, objects
        // included, compares only by identity, so two distinct objects with the same contents are
        // unequal.
        l is StringValue || l is BooleanValue || l is SymbolValue -> l == r
        else -> l === r
    }

    /** `l == r`: null equals undefined; otherwise primitives are compared as numbers. */
    suspend fun looseEquals(l: Value?, r: Value?, ctx: EvalContext): Boolean = when {
        (l == null || l == Undefined) -> r == null || r == Undefined
        (r == null || r == Undefined) -> false
        // This is reached only when neither side is null or undefined. Values of the same type use
        // strict comparison with no conversion. Mixed primitives, such as "1" against 1, fall to
        // the number branch: both give 1 and the result is true.
        l.typeOf() == r.typeOf() -> strictEquals(l, r, ctx)
        // Two objects whose types differ are never loosely equal, and no conversion is tried.
        l is Reader && r is Reader -> false
        // An object against a string compares both as text, which runs the object's conversion
        // through toText.
        l is StringValue && r is Reader || l is Reader && r is StringValue -> ctx.toText(l) == ctx.toText(r)
        else -> ctx.toNumber(l).toDouble() == ctx.toNumber(r).toDouble()
    }

    /**
     * `reduce` (or `reduceRight` when [fromRight]) of [items] with [fn]; [initial] holds the
     * initial value when one was given, else the first item seeds it.
     */
    @JvmStatic
    suspend fun reduceItems(
        items: List<Value?>,
        fn: FunctionDescriptor,
        fromRight: Boolean,
        initial: List<Value?>,
        array: Value,
        ctx: EvalContext,
    ): Value? {
        // With fromRight the indices run backward, for example 2, 1, 0 for three items. The
        // callback still gets each item's original index.
        val indices = if (fromRight) items.indices.reversed() else items.indices
        // This check comes before indices.first(), which would throw on an empty range.
        if (initial.isEmpty() && items.isEmpty()) ctx.throwError("Reduce of empty array with no initial value")
        // Without an initial value, the first visited item seeds acc and is skipped below. With
        // one, initial[0] seeds acc and every item is visited.
        var acc = if (initial.isEmpty()) items[indices.first()] else initial[0]
        for (i in if (initial.isEmpty()) indices.drop(1) else indices)
            // Each call gets (accumulator, item, index, array) with undefined as this. Summing [1,
            // 2, 3] from the left with no initial value, acc goes 1, 3, 6.
            acc = fn.call(Undefined, listOf(acc, items[i], NumberValue(i.toDouble()), array), ctx)
        return acc
    }

    /** The `length` of [value] as an Int. */
    @JvmStatic
    suspend fun lengthOf(value: Value?, ctx: EvalContext): Int {
        // null and undefined are rejected first, so the !! below holds.
        requireValue(value, ctx)
        // length is loaded as a property and then truncated by toInt, so a length of 2.7 gives 2.
        return ctx.toNumber(value!!.load(StringValue("length"), ctx)).toInt()
    }

    /** Calls the method [key] of [receiver] with [args]. */
    @JvmStatic
    suspend fun callMethod(receiver: Value, key: Value, args: List<Value?>, ctx: EvalContext): Value? =
        awaitValue(receiver.load(key, ctx), ctx).call(receiver, args, ctx)

    /** `await value`: a value wrapping a job gives the job's result, any other value itself. */
    @JvmStatic
    suspend fun awaitResult(value: Value?, ctx: EvalContext): Any? =
        ((value as? NativeConvertible)?.value as? Job)?.let { awaitJob(it) } ?: value

    /** Copies property [key] of [source] onto [target]; gives [target]. */
    @JvmStatic
    suspend fun copyProperty(target: ScriptObject, source: Value, key: Value, ctx: EvalContext): ScriptObject {
        // The source is read before the target is written. target is returned, so further copies
        // can be applied to the result.
        target.assignProperty(key, source.load(key, ctx) as Value?, ctx)
        return target
    }

    /** The [count] items of [list] from [start] (all the rest when [count] is undefined), as an array. */
    @JvmStatic
    suspend fun sliceItems(list: List<Value?>, count: Value?, start: Int, ctx: EvalContext): Value {
        // A negative start clamps to 0 and one past the end clamps to the size, so subList never
        // fails on its start.
        val from = start.coerceIn(0, list.size)
        // The end is kept between from and size. A negative count gives an empty array. With five
        // items, start 1 and count 2, the slice holds items 1 and 2.
        val end = if (count == Undefined) list.size else (from + ctx.toNumber(count).toInt()).coerceIn(from, list.size)
        return toJsArray(list.subList(from, end))
    }

    /** The Kotlin value of [value]; an array gives a list of its items' Kotlin values. */
    @JvmStatic
    suspend fun toKotlin(value: Value?, ctx: EvalContext): Any? =
        if (value is ArrayObject) value.values.map { toKotlin(it, ctx) } else value?.read(ctx)

    /** [value] as text, as `String(value)` gives it. */
    @JvmStatic
    suspend fun toText(value: Value?, ctx: EvalContext): String = ctx.toText(value)

    /** [fn] called on each of [items] with its index, as `map` does. */
    @JvmStatic
    suspend fun mapItems(items: List<Value?>, fn: FunctionDescriptor, ctx: EvalContext): List<Value?> =
        items.mapIndexed { i, item -> fn.call(Undefined, listOf(item, NumberValue(i.toDouble())), ctx) }

    /** A Deferred's result; a plain Job gives undefined once joined. */
    @JvmStatic
    suspend fun awaitJob(job: Job): Any? = if (job is Deferred<*>) job.await() else Undefined.also { job.join() }

    /** [value] as an object; a TypeError when it is a primitive, null or undefined. */
    @JvmStatic
    suspend fun requireObject(value: Value?, ctx: EvalContext): Reader =
        value as? Reader ?: ctx.throwError("${ctx.stringify(value)} is not an object")

    // The conversions that an operator awaits of an operand (ToPrimitive/ToNumberValue/ToStringValueContinuation).

    /** ToPrimitive of [value]: an object's valueOf or toString, any other value itself. */
    @JvmStatic
    suspend fun toPrimitive(value: Value?, ctx: EvalContext): Value? = app.coercion.Coercion.coerce(value, ctx)

    /** ToNumber of [value], as a JS number. */
    @JvmStatic
    suspend fun toNumberValue(value: Value?, ctx: EvalContext): Value = NumberValue(ctx.toNumber(value))

    /** ToString of [value], as a JS string. */
    @JvmStatic
    suspend fun toStringValue(value: Value?, ctx: EvalContext): Value = StringValue(ctx.toText(value))

    /** [a] compared with [b]: negative, zero or positive. */
    @JvmStatic
    fun compareLongs(a: Long, b: Long): Int = a.compareTo(b)
}

/**
 * Class delegation forwards value and isInitialized to the kotlin.lazy instance, so the holder
 * initializes under whatever mode that instance was built with.
 */
private class LazyHolder<out T>(delegate: Lazy<T>) : NumberFormatter<T>, Lazy<T> by delegate
