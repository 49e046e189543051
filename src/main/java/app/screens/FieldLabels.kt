/*
 * Holds four composable labels for the edit form's fields, each resolving its string when
 * composed. Product reads stringRefB18 and weight reads stringRefB17, so the resource numbers do
 * not follow field order.
 */
package app.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.resource.strings.DialogStringResources
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/** The edit form's field labels (ScreenContent): company, product, weight and expiry date. */
object FieldLabels {
    val first: @Composable () -> Unit = {
        Text(stringResource(DialogStringResources.stringRefB15.value as StringResource))
    }

    val second: @Composable () -> Unit = {
        Text(stringResource(DialogStringResources.stringRefB18.value as StringResource))
    }

    val third: @Composable () -> Unit = {
        Text(stringResource(DialogStringResources.stringRefB17.value as StringResource))
    }

    val fourth: @Composable () -> Unit = {
        Text(stringResource(DialogStringResources.stringRefB19.value as StringResource))
    }
}
