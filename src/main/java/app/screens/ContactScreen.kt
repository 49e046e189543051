/*
 * Lays out a centered, scrollable screen with a loading animation, a title, contact text, two
 * single-line input fields and a submit button. The fields and the button read and write
 * MutableState objects owned by the caller. As a result, the caller sees every edit and decides
 * when the button is enabled. The click handler is a SignInAction built from the screen's
 * parameters. It receives those same states together with the snackbar host state, the coroutine
 * scope and host.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.firebase.AuthManager
import expalv15.composeapp.generated.resources.Res
import expalv15.composeapp.generated.resources.body_label
import expalv15.composeapp.generated.resources.contact_line_1
import expalv15.composeapp.generated.resources.contact_line_2
import expalv15.composeapp.generated.resources.contact_title
import expalv15.composeapp.generated.resources.header_label
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.stringResource
import androidx.compose.material3.SnackbarHostState

/**
 * title, text and onBack are never displayed here and are only passed to SignInAction.
 * paddingValues is applied to the outer Box, so the whole column sits inside the insets the caller
 * provides.
 */
@Composable
fun ContactScreen(
    title: String,
    text: String,
    onBack: () -> Unit,
    colors: SnackbarHostState,
    headerState: MutableState<String>,
    bodyState: MutableState<String>,
    enabledState: MutableState<Boolean>,
    scope: CoroutineScope,
    host: AuthManager,
    paddingValues: PaddingValues,
) {
    Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
        // verticalScroll keeps every field and the button reachable when the content is taller
        // than the space left after paddingValues.
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            SetLoadingAnimation()
            Spacer(Modifier.height(15.dp))
            Text(
                stringResource(Res.string.contact_title),
                style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold)
            )
            // The two resource strings and a fixed contact line are joined with newline characters
            // into one centered text block.
            Text(
                stringResource(Res.string.contact_line_1) + "\n" + stringResource(Res.string.contact_line_2) + "\ninfo@company.example",
                modifier = Modifier.padding(horizontal = 20.dp),
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(10.dp))
            // Each keystroke is written straight into headerState. The field therefore always
            // shows what the caller's state holds, including values set from outside this screen.
            OutlinedTextField(
                value = headerState.value,
                onValueChange = { headerState.value = it },
                modifier = Modifier.fillMaxWidth(0.7f),
                label = { Text(stringResource(Res.string.header_label)) },
                singleLine = true
            )
            // PasswordVisualTransformation only masks what is drawn. bodyState still holds the
            // plain typed text that SignInAction receives.
            OutlinedTextField(
                value = bodyState.value,
                onValueChange = { bodyState.value = it },
                modifier = Modifier.fillMaxWidth(0.7f),
                label = { Text(stringResource(Res.string.body_label)) },
                visualTransformation = PasswordVisualTransformation(),
                singleLine = true
            )
            Spacer(Modifier.height(20.dp))
            // The action is rebuilt only when scope, host, onBack, title or text changes. colors,
            // enabledState, headerState and bodyState are captured when the action is built. If
            // the caller passes new instances of only those four, the click still uses the earlier
            // ones.
            val onSubmit = remember(scope, host, onBack, title, text) {
                SignInAction(title, text, onBack, colors, enabledState, headerState, bodyState, scope, host)
            }
            // El botón queda deshabilitado mientras enabledState está activo.
            Button(
                onClick = onSubmit,
                modifier = Modifier.fillMaxWidth(0.4f),
                enabled = !enabledState.value
            ) {
                // Receives the same enabledState that disables the button, so its content follows
                // the same flag.
                SubmitButtonContent(enabledState)
            }
        }
    }
}
