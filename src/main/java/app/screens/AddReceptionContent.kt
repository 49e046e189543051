/*
 * Holds the add-reception form's state in remembered Compose states, hands it to
 * SettingsFormScreen and adds an alert for a failed check. The field states are also placed in
 * five refs that the form passes on, so the Save action reads the very states the fields write.
 * errorShown is shared: the form sets it on a failed check, and the dialog here clears it.
 */
package app.screens

import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.text.input.TextFieldValue
import app.firebase.AuthManager
import app.flow3.AppHelpers
import app.resource.strings.DialogStringResources
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.auth.auth
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import kotlin.jvm.internal.Ref

/**
 * The add-reception destination: [SettingsFormScreen] with its state (company, product, weight,
 * expiry date, notify, loading) and [DateValidationAction]'s refs, greeting the signed-in user by
 * email. A failed check shows the form's error message; Save, once stored, and Cancel both run [onDone].
 */
@Composable
fun AddReceptionContent(onDone: () -> Unit) {
    val company = remember { mutableStateOf("") }
    val product = remember { mutableStateOf("") }
    val weight = remember { mutableStateOf("") }
    val expiry = remember { mutableStateOf(TextFieldValue("")) }
    val notify = remember { mutableStateOf(true) }
    val loading = remember { mutableStateOf(false) }
    val errorShown = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val authManager = remember { AuthManager(AppHelpers.getPreferences()) }
    // Resolved on each composition, so the greeting follows the current resource locale.
    val greeting = stringResource(DialogStringResources.stringRefC0.value as StringResource)
    // Rebuilt on every composition, so it tracks the signed-in user. With no user, or a user
    // without an email, orEmpty leaves only the greeting.
    val nameRef = Ref.ObjectRef<String>().apply { element = greeting + Firebase.auth.currentUser?.email.orEmpty() }
    // Remembered so the five refs keep their identity across recompositions. The lines below
    // refill them on every pass, always with the same remembered states.
    val refs = remember { List(5) { Ref.ObjectRef<Any?>() } }
    // The positions must match how they are passed below: refs 0 to 3 fill the company, product,
    // weight and expiry slots, and refs[4] fills the notify slot.
    refs[0].element = company
    refs[1].element = product
    refs[2].element = weight
    refs[3].element = expiry
    refs[4].element = notify
    // Remembered so the failed-check flag survives recomposition instead of resetting on every
    // pass.
    val hasError = remember { Ref.BooleanRef() }
    // The same text feeds the form and the dialog below, so both show one message.
    val message = stringResource(DialogStringResources.formError.value)
    // The trailing () composes the content that SettingsFormScreen returns. The argument order
    // must follow its parameters.
    SettingsFormScreen(
        rememberScrollState(), nameRef, company, product, weight, expiry, notify, onDone, loading, hasError,
        refs[0], refs[1], refs[2], refs[3], authManager, scope, refs[4], message, errorShown
    )()
    // Shown while errorShown is true. Both a dismiss and the button set it back to false, so the
    // dialog stays closed until the next failed check.
    if (errorShown.value) {
        AlertDialog(
            onDismissRequest = { errorShown.value = false },
            confirmButton = {
                TextButton(onClick = { errorShown.value = false }) {
                    Text(stringResource(DialogStringResources.fourthButtonLabel.value))
                }
            },
            text = { Text(message) }
        )
    }
}
