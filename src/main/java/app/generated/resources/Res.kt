// Declared so that AppHelpers.kt compiles; the screens issue gives it its behaviour.
@file:OptIn(InternalResourceApi::class)

package app.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/** The string resources of the details screen's yes/no choice. */
object Res {
    object string
}

private const val MD = "composeResources/expalv15.composeapp.generated.resources/"

/**
 * The first option of the details screen's radio pair. Its key and table positions are those of
 * `dlgRegDatails_rdb1_txt` in app/resource/strings/StringResourceFactory.java (case 2).
 */
val Res.string.yes: StringResource
    get() = yesResource

/**
 * The second option of the details screen's radio pair. Its key and table positions are those of
 * `dlgRegDatails_rdb2_txt` in app/resource/strings/StringResourceFactory.java (case 3).
 */
val Res.string.no: StringResource
    get() = noResource

private val yesResource = StringResource(
    "string:dlgRegDatails_rdb1_txt", "dlgRegDatails_rdb1_txt", setOf(
        ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 3577, 58),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3261, 74),
    )
)

private val noResource = StringResource(
    "string:dlgRegDatails_rdb2_txt", "dlgRegDatails_rdb2_txt", setOf(
        ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", 3636, 74),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3336, 78),
    )
)
