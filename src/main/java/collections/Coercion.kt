package collections

import org.jetbrains.compose.resources.Qualifier

/** [setOf] for the string suppliers in app/resource/strings, which call it with an array. */
object Coercion {
    @JvmStatic
    fun <T> setOf(elements: Array<out T>): Set<T> = kotlin.collections.setOf(*elements)
}

/** The qualifiers of a default (unqualified) resource item: none. */
class DefaultLocale private constructor() {
    companion object {
        @JvmField
        val INSTANCE: Set<Qualifier> = emptySet()
    }
}
