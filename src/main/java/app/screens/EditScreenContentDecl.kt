// Declared so that AppHelpers.kt compiles; the screens issue gives it its behaviour.
package app.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.StringResource

/**
 * The details screen's content: [state]'s values and one radio per entry of [items], selected when
 * its Boolean equals [dialogState]'s. It shows nothing yet. EditScreenContent.kt declares the same
 * function and takes its place once it compiles.
 */
@Composable
internal fun EditScreenContent(
    padding: PaddingValues,
    state: ScreenDetails,
    items: List<Pair<Boolean, StringResource>>,
    dialogState: MutableState<Boolean>,
    scope: CoroutineScope,
    onChange: () -> Unit,
) {
}
