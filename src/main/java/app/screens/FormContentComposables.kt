/*
 * Holds the search field's two text slots: the label from stringRefA17 and the placeholder from
 * stringRefA18. Each resolves its string when it composes, not when the object loads.
 */
package app.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.resource.strings.DialogStringResources
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/** The label and placeholder of the reception list's search field (ExpedicionesScreen). */
object FormContentComposables {
    val searchLabel: @Composable () -> Unit = {
        Text(stringResource(DialogStringResources.stringRefA17.value as StringResource))
    }

    val searchPlaceholder: @Composable () -> Unit = {
        Text(stringResource(DialogStringResources.stringRefA18.value as StringResource))
    }
}
