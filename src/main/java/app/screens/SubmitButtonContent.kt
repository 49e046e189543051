/*
 * Chooses between a spinner and the sign-in label from one shared loading flag.
 */
package app.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.resource.strings.DialogStringResources
import org.jetbrains.compose.resources.stringResource

/** The sign-in button's content: a 20 dp progress indicator while [loading] holds true, else the sign-in label. */
@Composable
fun SubmitButtonContent(loading: MutableState<Boolean>) {
    // Reading loading.value here subscribes this composable to the state, so it recomposes
    // whenever the sign-in job flips the flag.
    if (loading.value) {
        CircularProgressIndicator(Modifier.size(20.dp), color = Color.White)
    } else {
        Text(stringResource(DialogStringResources.signInButtonText.value))
    }
}
