/*
 * Holds one row content that shows the update card's button label. It reads stringRefB28 as a
 * string resource each time it composes.
 */
package app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.resource.strings.DialogStringResources
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/** The label of the update card's button (ButtonCardContent's update kind), which opens the download. */
object CardButtonContent {
    val content: @Composable RowScope.() -> Unit = {
        Text(stringResource(DialogStringResources.stringRefB28.value as StringResource))
    }
}
