package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.firebase.AuthManager
import app.flow3.AppHelpers
import com.pelrenor.expalv15.Models.clsResepcion
import kotlinx.serialization.json.Json

/**
 * The edit-reception destination (route [ScreenEditData]): the record in [itemJson] in the edit
 * form ([ResepcionDetailScreen]). Once the changes are stored, [onDone] runs.
 */
@Composable
fun EditReceptionContent(itemJson: String, onDone: () -> Unit) {
    val reception = remember(itemJson) { Json.decodeFromString(clsResepcion.serializer(), itemJson) }
    val authManager = remember { AuthManager(AppHelpers.getPreferences()) }
    ResepcionDetailScreen(reception, authManager, onDone)
}
