package app.flow3

import app.values.NumberFormatter

/** The lazy factories that the decompiled Java holders call; each is [kotlin.lazy]. */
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
}

private class LazyHolder<out T>(delegate: Lazy<T>) : NumberFormatter<T>, Lazy<T> by delegate
