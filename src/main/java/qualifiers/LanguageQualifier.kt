/*
 * Builds one-language qualifier sets; the opt-in permits constructing the library's internal
 * LanguageQualifier.
 */
@file:OptIn(InternalResourceApi::class)

package qualifiers

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.Qualifier

/** The qualifiers of a resource item for one language, as the string suppliers build them. */
object LanguageQualifier {
    @JvmStatic
    fun forLanguage(language: String): Set<Qualifier> = setOf(org.jetbrains.compose.resources.LanguageQualifier(language))

    /**
     * Same as forLanguage: a one-element set with a fresh qualifier on each call.
     */
    @JvmStatic
    fun of(language: String): Set<Qualifier> = forLanguage(language)
}
