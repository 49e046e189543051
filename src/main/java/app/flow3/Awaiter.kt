package app.flow3

import app.builtins.BooleanValue
import app.builtins.FunctionDescriptor
import app.builtins.NumberValue2
import app.builtins.Reader
import app.builtins.StringValue
import app.builtins.SymbolValue
import app.builtins.TypeErrorException
import app.builtins.Undefined
import app.builtins.Value
import app.values.NumberFormatter

/**
 * The lazy factories that the decompiled Java holders call (each is [kotlin.lazy]), and the checks
 * and comparisons that script nodes await.
 */
object Awaiter {
    @JvmStatic
    fun <T> lazy(initializer: () -> T): NumberFormatter<T> = LazyHolder(kotlin.lazy(initializer))

    @JvmStatic
    fun <T> lazy(mode: LazyThreadSafetyMode, initializer: () -> T): NumberFormatter<T> =
        LazyHolder(kotlin.lazy(mode, initializer))

    @JvmStatic
    fun <T> createLazy(mode: LazyThreadSafetyMode, initializer: () -> T): NumberFormatter<T> = lazy(mode, initializer)

    @JvmStatic
    fun <T> lazyValue(initializer: () -> T): NumberFormatter<T> = lazy(initializer)

    /** Throws the JS TypeError of reading a property of null or undefined. */
    suspend fun requireValue(value: Value?, ctx: EvalContext? = null) {
        if (value == null || value == Undefined)
            throw TypeErrorException(StringValue("Cannot read properties of $value"))
    }

    /** [value] as a function to call; a TypeError when it is none. */
    suspend fun awaitValue(value: Any?, ctx: EvalContext): FunctionDescriptor =
        value as? FunctionDescriptor ?: ctx.throwError("${ctx.stringify(value)} is not a function")

    /** `l === r`: the same type and value; numbers by value, NaN unequal to itself. */
    fun strictEquals(l: Value?, r: Value?, ctx: EvalContext): Boolean = when {
        l is NumberValue2 && r is NumberValue2 -> l.value.toDouble() == r.value.toDouble()
        l is StringValue || l is BooleanValue || l is SymbolValue -> l == r
        else -> l === r
    }

    /** `l == r`: null equals undefined; otherwise primitives are compared as numbers. */
    suspend fun looseEquals(l: Value?, r: Value?, ctx: EvalContext): Boolean = when {
        (l == null || l == Undefined) -> r == null || r == Undefined
        (r == null || r == Undefined) -> false
        l.key() == r.key() -> strictEquals(l, r, ctx)
        l is Reader && r is Reader -> false
        l is StringValue && r is Reader || l is Reader && r is StringValue -> ctx.toText(l) == ctx.toText(r)
        else -> ctx.toNumber(l).toDouble() == ctx.toNumber(r).toDouble()
    }
}

private class LazyHolder<out T>(delegate: Lazy<T>) : NumberFormatter<T>, Lazy<T> by delegate
