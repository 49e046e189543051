/*
 * A set builder that takes its elements as an array, and one shared empty set of qualifiers for
 * resource items with none.
 */
package collections

import org.jetbrains.compose.resources.Qualifier

/** kotlin-stdlib's [setOf] (SetsKt) for the string suppliers in app/resource/strings, which call it with an array. */
object SetsKt {
    @JvmStatic
    fun <T> setOf(elements: Array<out T>): Set<T> = kotlin.collections.setOf(*elements)
}

/** kotlin-stdlib's EmptySet: the qualifiers of a default (unqualified) resource item, none. */
class EmptySet private constructor() {
    companion object {
        /**
         * JvmField turns INSTANCE into a static field, so Java callers read it directly.
         */
        @JvmField
        val INSTANCE: Set<Qualifier> = emptySet()
    }
}
