package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import app.resource.strings.DialogStringResources

/**
 * Composable body picked by branch: 0 draws one sized field, any other value draws a header, a
 * text field and an optional error line. For branch 0 valueState must hold a TextFieldValue, and
 * for other branches a String. enabledState must hold a Boolean. Any mismatch throws
 * ClassCastException at the cast.
 */
class LoginFormContent(
    val valueState: MutableState<*>,
    val enabledState: MutableState<*>,
    val branch: Int
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (branch) {
            0 -> {
                val contentValue = valueState.value as TextFieldValue
                val isEnabled = enabledState.value as Boolean
                val constrained = Modifier.width(330.dp).height(68.dp)
                // The callback is remembered without keys, so it keeps the valueState of the first
                // composition.
                val onValueUpdate = remember { { it: TextFieldValue -> (valueState as MutableState<TextFieldValue>).value = it } }
                OutlinedTextField(
                    contentValue, onValueUpdate, constrained, isEnabled,
                    label = SettingsFormSlots.dialogFieldLabel
                )
            }
            else -> {
                val base = Modifier
                // the column node
                Column(base, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Text(stringResource(DialogStringResources.fieldHeader.value))
                    Spacer(base.height(8.dp))
                    val text = valueState.value as String
                    val transformation = PasswordVisualTransformation()
                    val showError = enabledState.value as Boolean
                    val fillWidth = base.fillMaxWidth(1.0f)
                    // Typing clears the error flag along with storing the text.
                    val onValueUpdate = remember {
                        { it: String ->
                            (valueState as MutableState<String>).value = it
                            (enabledState as MutableState<Boolean>).value = false
                        }
                    }
                    OutlinedTextField(
                        text, onValueUpdate, fillWidth,
                        label = FieldSlots.textFieldLabel, isError = showError, visualTransformation = transformation,
                        singleLine = true
                    )
                    // The error line is drawn only while enabledState holds true.
                    if (enabledState.value as Boolean) {
                        val errorText = stringResource(DialogStringResources.fieldError.value)
                        val errorColor = MaterialTheme.colorScheme.error
                        val errorStyle = MaterialTheme.typography.bodySmall
                        Text(
                            errorText,
                            base.padding(start = 16.dp, top = 4.dp),
                            errorColor, style = errorStyle
                        )
                    }
                }
            }
        }
    }
}
