@file:JvmName("CollectionsKt")

package stdlib

/** Stands for `kotlin.collections.plus`: [first] followed by [second]. */
fun plus(first: Collection<*>, second: Iterable<*>): List<Any?> = first + second
