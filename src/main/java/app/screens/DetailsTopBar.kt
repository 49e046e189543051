package app.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import app.resource.strings.DialogStringResources
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/**
 * The details screen's top bar: the title `dlgRegDetails_txtTitle` and a back button (content
 * description `dlgRegDatails_btn_back`) that calls [onBack].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DetailsTopBar(onBack: () -> Unit) {
    TopAppBar(
        title = { Text(stringResource(DialogStringResources.stringRefB4.value as StringResource)) },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = stringResource(DialogStringResources.stringRefA26.value as StringResource),
                )
            }
        },
    )
}
