package app.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.resource.strings.DialogStringResources
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/** Field labels of the screens' dropdowns. */
object ScreenLabels {
    /** The label over the primary dropdown field (ExposedDropdownContent kinds other than 0 and 1). */
    val dropdownLabel: @Composable () -> Unit = {
        Text(stringResource(DialogStringResources.stringRefY25.value as StringResource))
    }
}
